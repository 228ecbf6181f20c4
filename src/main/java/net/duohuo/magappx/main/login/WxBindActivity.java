/*
 * Starts a WeChat OAuth authorization through the UMeng share API as soon as the screen is
 * created, and shows a progress message while it runs. When the grant succeeds, it posts the
 * returned access token and openid to the bind endpoint. Authorization error, cancel, empty reply,
 * network error and server result all end by finishing the activity, and the overridden finish
 * hides the progress first.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("wxBind")
public class WxBindActivity extends MagBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showProgress("授权中");
		wxOauth();
	}
	
	
	public void wxOauth() {
		UMShareAPI.get(getActivity()).doOauthVerify(getActivity(),
				SHARE_MEDIA.WEIXIN, new UMAuthListener() {

					@Override
					public void onStart(SHARE_MEDIA media) {

					}

					@Override
					public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
						showToast("微信授权失败,请重新授权");
						finish();
					}

					@Override
					public void onComplete(SHARE_MEDIA media, int action,
							Map<String, String> data) {
						// A reply without a uid counts as failure even if it carries a token. The
						// uid itself is never sent.
						if (data == null || TextUtils.isEmpty(data.get("uid"))) {
							showToast("微信授权失败,请重新授权");
							finish();
						} else {
							final String access_token = data.get("access_token");
							final String openid = data.get("openid");

							bindWx(access_token, openid);
						}
					}

					@Override
					public void onCancel(SHARE_MEDIA media, int action) {
						finish();
					}

					
				});
	}
	
	
	private void bindWx(String access_token, String openid){
		Net net =  Net.url("https://magapp.example/mag/user/v1/user/bindWx");
		net.param("access_token", access_token);
		net.param("openid", openid);
		// The activity finishes on both error and result. A refusal shows the server's message
		// first.
		net.post(new Task<Result>() {
			
			@Override
			public void onError() {
				super.onError();
				finish();
			}
			
			@Override
			public void onResult(Result result) {
				if (!result.success()) {
					showToast(result.msg());
				}
				finish();
			}
		});
	}
	
	
	/**
	 * Overriding finish means each exit path removes the progress indicator shown in onCreate.
	 */
	@Override
	public void finish() {
		hideProgress();
		super.finish();
	}
}
