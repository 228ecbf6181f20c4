/*
 * Screen for the allCoupon scheme: takes circleId and userId extras and gives SchemeTargetActivity
 * its 全部优惠券 title.
 */
package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("allCoupon")
public class AllCouponActivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String userId;

    public AllCouponActivity() {
        super("全部优惠券");
    }
}
