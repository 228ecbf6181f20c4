/*
 * Fragment for the channelList scheme; it only passes the title 频道 to SchemeTargetFragment.
 */
package net.duohuo.magappx.info;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "channelList")
public class ChanelListFragment extends SchemeTargetFragment {
    public ChanelListFragment() {
        super("频道");
    }
}
