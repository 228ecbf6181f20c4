package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showMember")
public class ShowMemberActivity extends SchemeTargetActivity {
    @Extra
    String circle_id;

    public ShowMemberActivity() {
        super("圈子成员");
    }
}
