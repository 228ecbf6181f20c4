/*
 * Fragment registered as topicContentList that only passes "话题" to the SchemeTargetFragment
 * constructor.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "topicContentList")
public class ShowTopicContentFragment extends SchemeTargetFragment {
    public ShowTopicContentFragment() {
        super("话题");
    }
}
