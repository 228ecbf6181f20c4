/*
 * Fragment target for the forumColumn scheme; SchemeTargetFragment supplies the behaviour, given a
 * fixed label.
 */
package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "forumColumn")
public class ForumColumnFragment extends SchemeTargetFragment {
    public ForumColumnFragment() {
        super("版块");
    }
}
