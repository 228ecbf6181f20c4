package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("phoneToBind")
public class ChangePhoneActivity extends SchemeTargetActivity {
    @Extra
    String code;

    public ChangePhoneActivity() {
        super("更换手机号");
    }
}
