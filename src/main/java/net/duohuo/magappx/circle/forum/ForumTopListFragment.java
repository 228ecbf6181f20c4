/*
 * Fragment found under the "forumToplist" scheme name; its constructor hands the fixed text "置顶帖"
 * to SchemeTargetFragment.
 */
package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "forumToplist")
public class ForumTopListFragment extends SchemeTargetFragment {
    public ForumTopListFragment() {
        super("置顶帖");
    }
}
