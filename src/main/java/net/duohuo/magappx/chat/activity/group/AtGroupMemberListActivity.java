/*
 * Scheme target "groupMemberListActivity", titled 选择提醒的人 (choose whom to mention), declaring the
 * extras group_id and isManager, the latter kept as a String.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupMemberListActivity")
public class AtGroupMemberListActivity extends SchemeTargetActivity {
    @Extra
    String group_id;
    @Extra
    String isManager;

    public AtGroupMemberListActivity() {
        super("选择提醒的人");
    }
}
