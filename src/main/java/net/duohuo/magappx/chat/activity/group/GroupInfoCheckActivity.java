/*
 * Scheme target "groupInfoCheck", titled 群资料审核 (group info review), taking a single id extra.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupInfoCheck")
public class GroupInfoCheckActivity extends SchemeTargetActivity {
    @Extra
    String id;

    public GroupInfoCheckActivity() {
        super("群资料审核");
    }
}
