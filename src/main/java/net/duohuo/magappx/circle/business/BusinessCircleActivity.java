/*
 * Screen for the business_circle scheme: takes a userId extra and gives SchemeTargetActivity its
 * 商家圈子 title.
 */
package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("business_circle")
public class BusinessCircleActivity extends SchemeTargetActivity {
    @Extra
    String userId;

    public BusinessCircleActivity() {
        super("商家圈子");
    }
}
