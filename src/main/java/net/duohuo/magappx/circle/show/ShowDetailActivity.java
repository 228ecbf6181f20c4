package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showView")
public class ShowDetailActivity extends SchemeTargetActivity {
    @Extra
    String id;
    @Extra
    String jumpToComment;
    @Extra
    String comment_id;

    public ShowDetailActivity() {
        super("详情");
    }
}
