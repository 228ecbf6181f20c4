package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("useredit")
public class UserInformationActivity extends SchemeTargetActivity {
    public UserInformationActivity() {
        super("编辑资料");
    }
}
