/*
 * Fragment form of the activitylist scheme; it only passes the title 活动 to SchemeTargetFragment.
 */
package net.duohuo.magappx.find;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "activitylist")
public class AllFindActivityFragment extends SchemeTargetFragment {
    public AllFindActivityFragment() {
        super("活动");
    }
}
