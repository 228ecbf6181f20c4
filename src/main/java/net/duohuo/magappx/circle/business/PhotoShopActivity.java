/*
 * Screen for the photoActivity scheme: takes title and userId extras and gives
 * SchemeTargetActivity its 相册 title.
 */
package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("photoActivity")
public class PhotoShopActivity extends SchemeTargetActivity {
    @Extra
    String title;
    @Extra
    String userId;

    public PhotoShopActivity() {
        super("相册");
    }
}
