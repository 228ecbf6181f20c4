/*
 * Scheme target "onSiteLetter", passing the title 站内信 (on-site letters) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("onSiteLetter")
public class OnSiteLetterActivity extends SchemeTargetActivity {
    public OnSiteLetterActivity() {
        super("站内信");
    }
}
