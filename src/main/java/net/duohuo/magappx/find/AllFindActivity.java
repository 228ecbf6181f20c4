/*
 * Opened by the activitylist scheme; its only code passes the title 活动 to SchemeTargetActivity.
 */
package net.duohuo.magappx.find;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("activitylist")
public class AllFindActivity extends SchemeTargetActivity {
    public AllFindActivity() {
        super("活动");
    }
}
