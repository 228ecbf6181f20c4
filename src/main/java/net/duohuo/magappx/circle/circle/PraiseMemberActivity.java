package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("praiseMember")
public class PraiseMemberActivity extends SchemeTargetActivity {
    @Extra
    String circle_id;
    @Extra
    String url;
    @Extra
    String des;

    public PraiseMemberActivity() {
        super("点赞成员");
    }
}
