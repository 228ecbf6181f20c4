/*
 * Activity found under the "rollingNotice" scheme name; it declares a catId extra and hands the
 * text "公告" to SchemeTargetActivity.
 */
package net.duohuo.magappx.common.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("rollingNotice")
public class RollingNoticeActivity extends SchemeTargetActivity {
    @Extra
    String catId;

    public RollingNoticeActivity() {
        super("公告");
    }
}
