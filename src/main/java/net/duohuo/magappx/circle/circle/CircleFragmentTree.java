package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "groupTree")
public class CircleFragmentTree extends SchemeTargetFragment {
    public CircleFragmentTree() {
        super("圈子");
    }
}
