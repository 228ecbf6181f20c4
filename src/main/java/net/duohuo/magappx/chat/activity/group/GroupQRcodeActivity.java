/*
 * Shows one image: onCreate sets the layout and the title 群二维码 (group QR code), then loads
 * qrcode_url into the FrescoImageView, passing R.color.image_def with it.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The QR picture "qrcode_url" of a chat group.
 */
@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends MagBaseActivity {
    /**
     * This extra is the picture's only source; the page makes no request of its own.
     */
    @Extra
    String qrcode_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_qrcode_activity);
        setTitle("群二维码");
        ((FrescoImageView) findViewById(R.id.pic)).loadView(qrcode_url, R.color.image_def);
    }
}
