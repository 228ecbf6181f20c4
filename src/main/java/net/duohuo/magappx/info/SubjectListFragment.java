package net.duohuo.magappx.info;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "subjectlist")
public class SubjectListFragment extends SchemeTargetFragment {
    public SubjectListFragment() {
        super("专题");
    }
}
