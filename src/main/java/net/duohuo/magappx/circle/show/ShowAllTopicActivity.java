package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("topiclist")
public class ShowAllTopicActivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String userId;
    @Extra
    String isAllTopic;
    @Extra
    String isMyTopic;

    public ShowAllTopicActivity() {
        super("全部话题");
    }
}
