/*
 * Target for the clockInRemind scheme. It carries circleId and remindtime extras, and all
 * behaviour comes from SchemeTargetActivity with a fixed label string.
 */
package net.duohuo.magappx.circle.clockin;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("clockInRemind")
public class ClockInRemindActivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String remindtime;

    public ClockInRemindActivity() {
        super("打卡提醒");
    }
}
