/*
 * Scheme target "systemNotify", passing the title 系统通知 (system notices) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("systemNotify")
public class SystemNotifyActivity extends SchemeTargetActivity {
    public SystemNotifyActivity() {
        super("系统通知");
    }
}
