package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("allBusiness")
public class AllBusinessActivity extends SchemeTargetActivity {
    @Extra
    String circleId;

    public AllBusinessActivity() {
        super("全部商家");
    }
}
