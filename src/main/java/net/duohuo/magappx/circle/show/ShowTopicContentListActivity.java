package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("topicContentList")
public class ShowTopicContentListActivity extends SchemeTargetActivity {
    @Extra
    String topicId;

    public ShowTopicContentListActivity() {
        super("话题");
    }
}
