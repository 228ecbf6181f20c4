/*
 * Target for the clockInTask scheme. It carries typeV and circleId extras, and all behaviour comes
 * from SchemeTargetActivity with a fixed label string.
 */
package net.duohuo.magappx.circle.clockin;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("clockInTask")
public class ClockInTaskActivity extends SchemeTargetActivity {
    @Extra
    String typeV;
    @Extra
    String circleId;

    public ClockInTaskActivity() {
        super("打卡任务");
    }
}
