package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

public class CommunityHistoryActivity extends SchemeTargetActivity {
    @Extra
    String assistantId;

    public CommunityHistoryActivity() {
        super("历史消息");
    }
}
