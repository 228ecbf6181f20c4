/*
 * Activity found under the "sellerService" scheme name; it hands the text "商家服务" to
 * SchemeTargetActivity.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("sellerService")
public class MerchantHomeActivity extends SchemeTargetActivity {
    public MerchantHomeActivity() {
        super("商家服务");
    }
}
