package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "forumThreadList")
public class ForumStyleListFragment extends SchemeTargetFragment {
    public ForumStyleListFragment() {
        super("帖子列表");
    }
}
