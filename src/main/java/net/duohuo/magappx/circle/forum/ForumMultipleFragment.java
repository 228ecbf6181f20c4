/*
 * Fragment target for the forumMultiplelist scheme, built entirely on SchemeTargetFragment with a
 * fixed label.
 */
package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "forumMultiplelist")
public class ForumMultipleFragment extends SchemeTargetFragment {
    public ForumMultipleFragment() {
        super("论坛");
    }
}
