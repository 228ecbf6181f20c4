/*
 * Target for the filter_activity scheme. It carries fid and sortid plus two JSON payloads passed
 * as plain strings, and the behaviour comes from SchemeTargetActivity with a fixed label.
 */
package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("filter_activity")
public class FilterActivity extends SchemeTargetActivity {
    @Extra
    String fid;
    @Extra
    String sortid;
    @Extra
    String firstJsonStr;
    @Extra
    String secondJsonStr;

    public FilterActivity() {
        super("筛选");
    }
}
