/*
 * Lets the user choose a payment method and submit the order. payTypeChange keeps payType in step
 * with the tapped row, and toPay posts the order plus pay_type to orderCreate. For the wallet, a
 * successful create is followed by an orderPay post. Every path ends in the unpaid task, which
 * shows its message on the ViewFlipper's second child.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import net.duohuo.core.R;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.API;

/**
 * Payment sheet: pick wallet, WeChat or Alipay, then pay the order. No payment service is
 * linked, so the order is created (and, for the wallet, sent to walletPay) but never reported
 * paid: the sheet ends on "支付未完成".
 */
public class PayPopWindow extends PopupWindow {
    @BindView(R.id.title)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.box)
    LinearLayout box;
    @BindView(net.duohuo.magapp.R.id.viewFlipper)
    ViewFlipper viewFlipper;

    private final JSONObject order;
    /**
     * Starts as wallet to match the wallet row that the constructor selects.
     */
    private String payType = "wallet";

    public PayPopWindow(Activity activity, String name, JSONObject order) {
        super(LayoutInflater.from(activity).inflate(net.duohuo.magapp.R.layout.pay_pop_window, null),
                IUtil.getDisplayWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        // Binding must come before any use of title, box or viewFlipper, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, getContentView());
        this.order = order;
        setFocusable(true);
        title.setText(name);
        getContentView().findViewById(net.duohuo.magapp.R.id.mag_wallet).setSelected(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({net.duohuo.magapp.R.id.mag_wallet, net.duohuo.magapp.R.id.wxpay, net.duohuo.magapp.R.id.alipay})
    public void payTypeChange(View view) {
        // ids and types are parallel arrays, so index i of one matches index i of the other. For
        // example, tapping the wxpay row matches index 1 and sets payType to wxpay.
        int[] ids = {net.duohuo.magapp.R.id.mag_wallet, net.duohuo.magapp.R.id.wxpay, net.duohuo.magapp.R.id.alipay};
        String[] types = {"wallet", "wxpay", "alipay"};
        for (int i = 0; i < ids.length; i++) {
            View item = box.findViewById(ids[i]);
            // Each row is cast to TextView, so all three ids must be TextViews. The tapped row
            // turns blue and selected, and the others turn grey and unselected.
            item.setSelected(item == view);
            ((TextView) item).setTextColor(item == view ? 0xff1a8cff : 0xff333333);
            if (item == view) {
                payType = types[i];
            }
        }
    }

    @OnClick(net.duohuo.magapp.R.id.to_pay)
    public void toPay() {
        Net net = Net.url(API.Common.orderCreate);
        for (Map.Entry<String, Object> entry : order.entrySet()) {
            net.param(entry.getKey(), entry.getValue());
        }
        net.param("pay_type", payType);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed create, or any method other than wallet, goes straight to unpaid with
                // the create result.
                if (result.success() && "wallet".equals(payType)) {
                    // The wallet pays the created order; WeChat and Alipay have no payment service.
                    Net.url(API.Common.orderPay).param("order_id", result.getData().getString("order_id")).post(unpaid);
                } else {
                    unpaid.onResult(result);
                }
            }

            @Override
            public void onError() {
                unpaid.onError();
            }
        });
    }

    private final Task<Result> unpaid = new Task<Result>() {
        @Override
        public void onResult(Result result) {
            showUnpaid(result.msg());
        }

        @Override
        public void onError() {
            // super.onError runs first, and then the sheet shows the message with no detail.
            super.onError();
            showUnpaid(null);
        }
    };

    /**
     * Child 1 of viewFlipper must be a TextView. An empty msg shows only the base text; otherwise
     * the server message follows a colon.
     */
    private void showUnpaid(String msg) {
        ((TextView) viewFlipper.getChildAt(1)).setText(TextUtils.isEmpty(msg) ? "支付未完成" : "支付未完成：" + msg);
        viewFlipper.setDisplayedChild(1);
    }
}
