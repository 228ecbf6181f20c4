/*
 * A SchemeTargetActivity that passes the fixed title 好友动态 to its parent and declares userId and
 * title extras.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("friendTimeline")
public class FriendDynamicActivity extends SchemeTargetActivity {
    @Extra
    String userId;
    @Extra
    String title;

    public FriendDynamicActivity() {
        super("好友动态");
    }
}
