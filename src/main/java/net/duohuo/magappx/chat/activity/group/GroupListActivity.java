/*
 * Scheme target "groupChatlist", passing the title 群聊 (group chats) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupChatlist")
public class GroupListActivity extends SchemeTargetActivity {
    public GroupListActivity() {
        super("群聊");
    }
}
