package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupAnnouncement")
public class GroupAnnouncementActivity extends SchemeTargetActivity {
    @Extra
    String group_id;

    public GroupAnnouncementActivity() {
        super("群公告");
    }
}
