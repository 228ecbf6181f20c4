/*
 * Scheme target "jsCallNativeShareCard" whose page shows its fixed title and whichever of its six
 * extras, from naviTitle to mShareStr, arrive non-empty, through SchemeTargetActivity.
 */
package net.duohuo.magappx.common.activity;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("jsCallNativeShareCard")
public class JsCallNativeShareCardActivity extends SchemeTargetActivity {
    @Extra
    String naviTitle;
    @Extra
    String tips;
    @Extra
    String topicHeadBgUrl;
    @Extra
    String linkUrl;
    @Extra
    String des;
    @Extra
    String mShareStr;

    public JsCallNativeShareCardActivity() {
        super("分享卡片");
    }
}
