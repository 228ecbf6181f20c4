/*
 * Scheme target "NotifyActivity", passing the title 通知 (notices) to SchemeTargetActivity, with the
 * extras title and code declared for injection.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("NotifyActivity")
public class NotifyActivity extends SchemeTargetActivity {
    @Extra
    String title;
    @Extra
    String code;

    public NotifyActivity() {
        super("通知");
    }
}
