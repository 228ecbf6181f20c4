/*
 * Subclasses Umeng's WXCallbackActivity without adding any members.
 */
package net.duohuo.magapp.ycjt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
