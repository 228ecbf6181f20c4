package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("animateList")
public class AnimateListActivity extends SchemeTargetActivity {
    @Extra
    String topicId;

    public AnimateListActivity() {
        super("活跃榜");
    }
}
