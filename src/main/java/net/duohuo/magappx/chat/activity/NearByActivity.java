/*
 * Scheme target "nearby", passing the title 附近的人 (people nearby) to SchemeTargetActivity.
 */
package net.duohuo.magappx.chat.activity;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("nearby")
public class NearByActivity extends SchemeTargetActivity {
    public NearByActivity() {
        super("附近的人");
    }
}
