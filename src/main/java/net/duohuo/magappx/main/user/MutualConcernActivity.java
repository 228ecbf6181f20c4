/*
 * Activity found under the "mutualConcern" scheme name; it hands the text "互相关注" to
 * SchemeTargetActivity.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("mutualConcern")
public class MutualConcernActivity extends SchemeTargetActivity {
    public MutualConcernActivity() {
        super("互相关注");
    }
}
