/*
 * Binds the groupContentRank scheme to a SchemeTargetActivity with 热门排行 passed to its constructor,
 * taking circleId and title as extras.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupContentRank")
public class ShowHotListActivity extends SchemeTargetActivity {
    @Extra
    String circleId;
    @Extra
    String title;

    public ShowHotListActivity() {
        super("热门排行");
    }
}
