/*
 * Target for the punchCardContentView scheme. It takes an id and a comment_id extra, and all
 * behaviour comes from SchemeTargetActivity, given a fixed label string.
 */
package net.duohuo.magappx.circle.clockin;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("punchCardContentView")
public class ClockInContentDetailActivity extends SchemeTargetActivity {
    @Extra
    String id;
    @Extra
    String comment_id;

    public ClockInContentDetailActivity() {
        super("打卡详情");
    }
}
