/*
 * Binds the shareCard scheme to a SchemeTargetActivity with 分享卡片 passed to its constructor. It
 * declares twelve string extras for topic images, title, rules, link, description, tags, icon,
 * user id and badge pictures, and holds no other code.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("shareCard")
public class ShareCardActivity extends SchemeTargetActivity {
    @Extra
    String topicHeadBgUrl;
    @Extra
    String topicHeadUrl;
    @Extra
    String topicTitle;
    @Extra
    String activityRules;
    @Extra
    String linkUrl;
    @Extra
    String des;
    @Extra
    String topicTag;
    @Extra
    String userTag;
    @Extra
    String groupIconSrc;
    @Extra
    String userId;
    @Extra
    String certPicUrl;
    @Extra
    String medalPicUrl;

    public ShareCardActivity() {
        super("分享卡片");
    }
}
