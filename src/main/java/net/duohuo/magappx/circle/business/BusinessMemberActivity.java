/*
 * Screen for the businessMember scheme: takes circle_id and fid extras and gives
 * SchemeTargetActivity its 商家成员 title.
 */
package net.duohuo.magappx.circle.business;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("businessMember")
public class BusinessMemberActivity extends SchemeTargetActivity {
    @Extra
    String circle_id;
    @Extra
    String fid;

    public BusinessMemberActivity() {
        super("商家成员");
    }
}
