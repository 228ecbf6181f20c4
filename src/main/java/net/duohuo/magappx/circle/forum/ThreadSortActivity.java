package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("threadSort")
public class ThreadSortActivity extends SchemeTargetActivity {
    @Extra
    String fid;
    @Extra
    String circleId;
    @Extra
    String jumpTo;
    @Extra
    String predata;

    public ThreadSortActivity() {
        super("选择分类");
    }
}
