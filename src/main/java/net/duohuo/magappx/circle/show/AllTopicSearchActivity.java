/*
 * Binds the topicsearch scheme to a SchemeTargetActivity whose constructor receives 搜索话题; it adds
 * no behaviour of its own.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("topicsearch")
public class AllTopicSearchActivity extends SchemeTargetActivity {
    public AllTopicSearchActivity() {
        super("搜索话题");
    }
}
