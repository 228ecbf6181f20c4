/*
 * Scheme target "groupAddApply", titled 申请加群 (apply to join group), taking the extras id,
 * userCanJoinMax and joinGroupCount, all as Strings.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupAddApply")
public class GroupAddApplyActivity extends SchemeTargetActivity {
    @Extra
    String id;
    @Extra
    String userCanJoinMax;
    @Extra
    String joinGroupCount;

    public GroupAddApplyActivity() {
        super("申请加群");
    }
}
