/*
 * Target of the "search" scheme, titled 搜索, with four @Extra fields; everything else comes from
 * SchemeTargetActivity.
 */
package net.duohuo.magappx.more;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("search")
public class ShortSearchActivity extends SchemeTargetActivity {
    @Extra
    String url;
    @Extra
    String fid;
    @Extra
    String circleId;
    @Extra
    String punchCardCircleId;

    public ShortSearchActivity() {
        super("搜索");
    }
}
