package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("userForumPost")
public class UserForumContentActivity extends SchemeTargetActivity {
    public UserForumContentActivity() {
        super("我的帖子");
    }
}
