/*
 * Activity found under the "topiclistnew" scheme name; it declares a type extra and hands the text
 * "话题" to SchemeTargetActivity.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("topiclistnew")
public class TopicListNewActivity extends SchemeTargetActivity {
    @Extra
    String type;

    public TopicListNewActivity() {
        super("话题");
    }
}
