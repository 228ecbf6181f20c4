package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("latestcontentlist")
public class NewPostSquareActivity extends SchemeTargetActivity {
    @Extra
    String title;
    @Extra
    String des;
    @Extra
    String linkurl;
    @Extra
    String picurl;

    public NewPostSquareActivity() {
        super("最新内容");
    }
}
