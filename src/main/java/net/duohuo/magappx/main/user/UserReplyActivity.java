/*
 * Scheme target "userSharePost", opening the shared scheme-target screen under its own title.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("userSharePost")
public class UserReplyActivity extends SchemeTargetActivity {
    public UserReplyActivity() {
        super("我的回复");
    }
}
