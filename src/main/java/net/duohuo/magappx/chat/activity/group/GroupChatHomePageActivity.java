/*
 * Scheme target "groupchatindex", titled 群主页 (group home page); the extras id, name, des and
 * picUrl are declared for injection from the launch.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupchatindex")
public class GroupChatHomePageActivity extends SchemeTargetActivity {
    @Extra
    String id;
    @Extra
    String name;
    @Extra
    String des;
    @Extra
    String picUrl;

    public GroupChatHomePageActivity() {
        super("群主页");
    }
}
