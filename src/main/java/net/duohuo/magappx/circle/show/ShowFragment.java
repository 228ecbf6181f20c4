/*
 * Binds the showList fragment scheme to a SchemeTargetFragment with 圈子 passed to its constructor.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "showList")
public class ShowFragment extends SchemeTargetFragment {
    public ShowFragment() {
        super("圈子");
    }
}
