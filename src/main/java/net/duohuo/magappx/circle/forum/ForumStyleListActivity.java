package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("forumThreadList")
public class ForumStyleListActivity extends SchemeTargetActivity {
    @Extra
    String fid;
    @Extra
    String circleId;

    public ForumStyleListActivity() {
        super("帖子列表");
    }
}
