/*
 * Links a QQ account without any layout of its own. onCreate shows a progress dialog and starts
 * UMShareAPI OAuth for QQ. A completed authorization posts the returned access_token and openid to
 * the bind endpoint. Every path ends in finish, whose override hides the dialog.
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

/**
 * QQ绑定
 */
@SchemeName("qqBind")
public class QQBindActivity extends MagBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showProgress("授权中");
		qqOauth();
	}

	public void qqOauth() {
		UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
				// A null map or an empty uid counts as failure, even though only access_token and
				// openid are passed on.
				if(map == null || TextUtils.isEmpty(map.get("uid"))) {
					showToast("QQ授权失败,请重新授权");
					finish();
					return;
				}
				String accessToken = map.get("access_token");
				String openId = map.get("openid");
				// openid arrives in bindQQ's second parameter and is sent as the openid field.
				bindQQ(accessToken, openId);
			}

			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
				showToast("QQ授权失败,请重新授权");
				finish();
			}

			// Cancelling closes the screen without a toast.
			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) {
				finish();
			}
		});
	}

	private void bindQQ(String token, String uid) {
		Net net = Net.url("https://service.example/mag/user/v1/user/bindQQ");
		net.param("access_token", token);
		net.param("openid", uid);
		// Both outcomes close the screen. A refusal shows the server's message first.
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
	 * Every exit path above goes through here, so the progress dialog shown in onCreate is hidden
	 * before the screen closes.
	 */
	@Override
	public void finish() {
		hideProgress();
		super.finish();
	}
}
