package net.duohuo.magappx.info;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "infolist")
public class InfoListFragment extends SchemeTargetFragment {
    public InfoListFragment() {
        super("资讯");
    }
}
