package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("threadPost")
public class ThreadPostActivity extends SchemeTargetActivity {
    @Extra
    String name;
    @Extra
    String circleId;
    @Extra
    String fid;
    @Extra
    String predata;
    @Extra
    String sortId;
    @Extra
    String showSort;
    @Extra
    String typeId;
    @Extra
    String jumpTo;
    @Extra
    String circleTitle;

    public ThreadPostActivity() {
        super("发帖");
    }
}
