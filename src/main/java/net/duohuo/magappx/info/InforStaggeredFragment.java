/*
 * Fragment for the infoWaterfallList scheme; its only code passes the title 资讯 to
 * SchemeTargetFragment.
 */
package net.duohuo.magappx.info;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "infoWaterfallList")
public class InforStaggeredFragment extends SchemeTargetFragment {
    public InforStaggeredFragment() {
        super("资讯");
    }
}
