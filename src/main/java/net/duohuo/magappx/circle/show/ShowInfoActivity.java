/*
 * Binds the showInfodetail scheme to a SchemeTargetActivity with 圈子详情 passed to its constructor
 * and a typeShare extra.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("showInfodetail")
public class ShowInfoActivity extends SchemeTargetActivity {
    @Extra
    String typeShare;

    public ShowInfoActivity() {
        super("圈子详情");
    }
}
