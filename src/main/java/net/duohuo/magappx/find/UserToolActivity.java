package net.duohuo.magappx.find;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("user_tools")
public class UserToolActivity extends SchemeTargetActivity {
    public UserToolActivity() {
        super("我的工具");
    }
}
