/*
 * Scheme target "atFans" whose page shows its fixed title and the user_id extra, listed by
 * SchemeTargetActivity.
 */
package net.duohuo.magappx.common.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("atFans")
public class AtFansActivity extends SchemeTargetActivity {
    @Extra
    String user_id;

    public AtFansActivity() {
        super("选择提醒的人");
    }
}
