/*
 * Scheme target "groupDetail", titled 群详情 (group details), taking the group_id extra.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupDetail")
public class GroupDetailActivity extends SchemeTargetActivity {
    @Extra
    String group_id;

    public GroupDetailActivity() {
        super("群详情");
    }
}
