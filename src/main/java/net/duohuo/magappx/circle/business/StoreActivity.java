/*
 * Screen for the storeActivity scheme: takes a userId extra and gives SchemeTargetActivity its 店铺
 * title.
 */
package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("storeActivity")
public class StoreActivity extends SchemeTargetActivity {
    @Extra
    String userId;

    public StoreActivity() {
        super("店铺");
    }
}
