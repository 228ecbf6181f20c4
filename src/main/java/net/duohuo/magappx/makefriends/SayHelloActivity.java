package net.duohuo.magappx.makefriends;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("datingChatPay")
public class SayHelloActivity extends SchemeTargetActivity {
    @Extra
    String userId;

    public SayHelloActivity() {
        super("打招呼");
    }
}
