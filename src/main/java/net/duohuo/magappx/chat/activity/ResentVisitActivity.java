/*
 * Scheme target "visitorlist", passing the title 最近访客 (recent visitors) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("visitorlist")
public class ResentVisitActivity extends SchemeTargetActivity {
    public ResentVisitActivity() {
        super("最近访客");
    }
}
