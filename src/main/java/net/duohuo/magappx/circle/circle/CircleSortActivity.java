package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("grouplist")
public class CircleSortActivity extends SchemeTargetActivity {
    @Extra
    String type;
    @Extra
    String cateId;
    @Extra
    String title;

    public CircleSortActivity() {
        super("圈子列表");
    }
}
