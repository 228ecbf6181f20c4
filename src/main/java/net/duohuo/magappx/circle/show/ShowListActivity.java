package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showList")
public class ShowListActivity extends SchemeTargetActivity {
    @Extra
    String circleId;

    public ShowListActivity() {
        super("圈子");
    }
}
