/*
 * Scheme target "groupChatCreate", titled 创建群聊 (create group chat); its extras createMax and
 * groupsCount arrive as Strings.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupChatCreate")
public class CreateGroupActivity extends SchemeTargetActivity {
    @Extra
    String createMax;
    @Extra
    String groupsCount;

    public CreateGroupActivity() {
        super("创建群聊");
    }
}
