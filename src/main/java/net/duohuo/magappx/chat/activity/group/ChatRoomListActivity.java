/*
 * Scheme target "chatRoomlist", passing the title 聊天室 (chat rooms) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("chatRoomlist")
public class ChatRoomListActivity extends SchemeTargetActivity {
    public ChatRoomListActivity() {
        super("聊天室");
    }
}
