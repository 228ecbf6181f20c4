/*
 * Fragment registered under the scheme name showStaggeredVideoListFragment; it only passes "视频" to
 * the SchemeTargetFragment constructor.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "showStaggeredVideoListFragment")
public class ShowStaggeredVideoListFragment extends SchemeTargetFragment {
    public ShowStaggeredVideoListFragment() {
        super("视频");
    }
}
