package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends SchemeTargetActivity {
    @Extra
    String user_id;
    @Extra
    String mark;

    public ShowAllCircleActivity() {
        super("全部圈子");
    }
}
