/*
 * Target for the taskDetail scheme. It takes link, title, circleId and taskId extras, and all
 * behaviour comes from SchemeTargetActivity with a fixed label string.
 */
package net.duohuo.magappx.circle.clockin;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("taskDetail")
public class TaskDetailsActivity extends SchemeTargetActivity {
    @Extra
    String link;
    @Extra
    String title;
    @Extra
    String circleId;
    @Extra
    String taskId;

    public TaskDetailsActivity() {
        super("任务详情");
    }
}
