/*
 * Scheme target "systemRemind", passing the title 系统提醒 (system reminders) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("systemRemind")
public class SystemRemindActivity extends SchemeTargetActivity {
    public SystemRemindActivity() {
        super("系统提醒");
    }
}
