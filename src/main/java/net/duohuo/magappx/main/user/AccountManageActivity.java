package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("accountManage")
public class AccountManageActivity extends SchemeTargetActivity {
    public AccountManageActivity() {
        super("账号管理");
    }
}
