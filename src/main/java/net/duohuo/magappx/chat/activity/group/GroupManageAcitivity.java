package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

public class GroupManageAcitivity extends SchemeTargetActivity {
    @Extra
    String groupId;
    @Extra
    String need_audit;
    @Extra
    String longGroupId;

    public GroupManageAcitivity() {
        super("群管理");
    }
}
