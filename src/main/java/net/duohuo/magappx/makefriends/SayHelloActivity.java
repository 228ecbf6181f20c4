package net.duohuo.magappx.makefriends;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.PayPopWindow;

/**
 * The pay step of a greeting on the dating screen: the pay sheet for a hi to userId; closing the
 * sheet leaves the step.
 */
@SchemeName("datingChatPay")
public class SayHelloActivity extends MagBaseActivity {
    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ioc.inject(this, this);
        setTitle("打招呼");
        JSONObject order = new JSONObject();
        order.put("type", "dating_hi");
        order.put("type_value", userId);
        PayPopWindow pay = new PayPopWindow(this, "打招呼", order);
        pay.setOnDismissListener(this::finish);
        getWindow().getDecorView().post(() -> pay.show(this));
    }
}
