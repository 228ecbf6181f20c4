/*
 * Target for the punchCardList scheme. It takes circleId and taskId extras, and
 * SchemeTargetActivity supplies the behaviour, given a fixed label.
 */
package net.duohuo.magappx.circle.clockin;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("punchCardList")
public class ClockinActivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String taskId;

    public ClockinActivity() {
        super("打卡");
    }
}
