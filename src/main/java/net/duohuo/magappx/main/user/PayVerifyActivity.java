/*
 * Activity found under the "payVerify" scheme name; it hands "支付验证" to SchemeTargetActivity.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("payVerify")
public class PayVerifyActivity extends SchemeTargetActivity {
    public PayVerifyActivity() {
        super("支付验证");
    }
}
