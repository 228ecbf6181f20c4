package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("topicrecommendlist")
public class RecommendTopicListActivity extends SchemeTargetActivity {
    @Extra
    String circleId;

    public RecommendTopicListActivity() {
        super("推荐话题");
    }
}
