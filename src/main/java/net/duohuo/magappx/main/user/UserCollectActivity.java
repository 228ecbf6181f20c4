package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("userCollection")
public class UserCollectActivity extends SchemeTargetActivity {
    @Extra
    String userId;

    public UserCollectActivity() {
        super("我的收藏");
    }
}
