package net.duohuo.magappx.common.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("comment")
public class CommentActivity extends SchemeTargetActivity {
    @Extra
    String postUrl;
    @Extra
    String contentKey;
    @Extra
    String picsKey;
    @Extra
    String hint;

    public CommentActivity() {
        super("评论");
    }
}
