package net.duohuo.magapp.ycjt.wxapi;

import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;

/**
 * 支付回调类
 */
public class WXPayEntryActivity extends UserWXPayEntryActivity {
}
