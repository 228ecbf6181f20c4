package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends SchemeTargetActivity {
    @Extra
    String groupId;

    public JoinGroupApplysActivity() {
        super("入群申请");
    }
}
