package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "showStaggeredVideolist")
public class ShowStaggeredVideoFragment extends SchemeTargetFragment {
    public ShowStaggeredVideoFragment() {
        super("视频");
    }
}
