package net.duohuo.magappx.common.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

/**
 * The WeChat-pay result screen. No payment service is linked, so a payment is never confirmed:
 * it says so and closes without firing paySuccess.
 */
public class UserWXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ioc.get(IDialog.class).showToastShort(this, "支付未完成");
        finish();
    }
}
