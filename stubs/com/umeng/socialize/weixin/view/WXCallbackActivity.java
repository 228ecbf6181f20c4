// Stand-in for the Umeng share SDK: the WeChat callback screen, empty as no WeChat app calls back.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
