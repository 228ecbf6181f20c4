package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("announcementEdit")
public class GroupAnnouncementEditActivity extends SchemeTargetActivity {
    @Extra
    String group_id;
    @Extra
    String group_announcement;

    public GroupAnnouncementEditActivity() {
        super("编辑群公告");
    }
}
