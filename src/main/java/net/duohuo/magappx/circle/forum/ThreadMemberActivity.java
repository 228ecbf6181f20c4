package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("threadMember")
public class ThreadMemberActivity extends SchemeTargetActivity {
    @Extra
    String circle_id;
    @Extra
    String fid;

    public ThreadMemberActivity() {
        super("版块成员");
    }
}
