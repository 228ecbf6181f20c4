package net.duohuo.magappx.chat.activity.group;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends SchemeTargetActivity {
    @Extra
    String groupid;
    @Extra
    String qrcode_url;

    public GroupQRcodeActivity() {
        super("群二维码");
    }
}
