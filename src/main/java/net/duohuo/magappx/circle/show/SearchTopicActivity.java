package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("search_topic")
public class SearchTopicActivity extends SchemeTargetActivity {
    @Extra
    String circle_id;
    @Extra
    String user_id;
    @Extra
    String mark;
    @Extra
    String isInput;

    public SearchTopicActivity() {
        super("选择话题");
    }
}
