/*
 * Scheme target "groupMember", passing the title 群成员 (group members) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupMember")
public class GroupMemberActivity extends SchemeTargetActivity {
    public GroupMemberActivity() {
        super("群成员");
    }
}
