package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("recommend")
public class RecommendActivity extends SchemeTargetActivity {
    public RecommendActivity() {
        super("推荐");
    }
}
