/*
 * Tab fragment for the nearby scheme; SchemeTargetFragment receives only its 附近的人 title.
 */
package net.duohuo.magappx.chat.fragment;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "nearby")
public class NearByFragment extends SchemeTargetFragment {
    public NearByFragment() {
        super("附近的人");
    }
}
