/*
 * Scheme target "groupchatedit", titled 编辑群资料 (edit group info), taking a single id extra.
 */
package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupchatedit")
public class GroupInforUpdateActivity extends SchemeTargetActivity {
    @Extra
    String id;

    public GroupInforUpdateActivity() {
        super("编辑群资料");
    }
}
