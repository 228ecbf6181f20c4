/*
 * Runs the SMS-code login screen: the user picks a country code when the site config lists more
 * than one, requests a code, and submits phone plus code. codeGet posts the request and, on
 * success, codeTime runs a 60-second countdown on the code button while isCodeGetting blocks new
 * requests. onLogin hands both fields to UserApi and, on success, fires loginSuccess and returns
 * to IndexTabActivity. An EventBus listener registered in onResume and removed in onStop re-runs
 * codeGet when pic_captcha_success fires.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * 手机验证码登录
 */
public class PhoneLoginActivity extends MagBaseActivity {

	@BindView(R.id.phone)
	EditText phoneV;
	@BindView(R.id.phone_clear)
	@ClickAlpha
	ImageView phoneClearV;
	@BindView(R.id.code)
	EditText codeV;
	@BindView(R.id.code_clear)
	@ClickAlpha
	ImageView codeClearV;
	@BindView(R.id.code_get)
	@ClickAlpha
	TextView codeGetV;
	@BindView(R.id.login_icon)
	ImageView loginIcon;
	@BindView(R.id.login_text)
	TextView loginText;
	@BindView(R.id.login)
	@ClickAlpha
	RelativeLayout loginV;
	@Inject
	EventBus bus;
	@BindView(R.id.country)
	TextView countryV;
	@BindView(R.id.region)
	TextView regionV;
	@BindView(R.id.layout)
	View layoutV;
	@Extra
	String accountType;
	LoadingIcon loadingIcon;
	/**
	 * True from a successful code request until the countdown ends. codeGet checks it to refuse a
	 * new request in the meantime.
	 */
	boolean isCodeGetting = false;
	/**
	 * Country list parsed from SiteConfig.countryCode. It may be null, and each entry is read for
	 * its country and code keys.
	 */
	JSONArray country;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_by_phone_activity);
		setTitle(getResources().getString(R.string.sms_login));
		loadingIcon = new LoadingIcon(loginIcon);
		// Called once by hand so the clear icons and the login text alpha match the empty fields
		// before any typing.
		onTextChanged();
		country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
		// With zero or one entry there is nothing to choose, so the picker row is hidden. For
		// example, one entry hides the row but still fills the labels below from that entry.
		if (country == null || country.size() <= 1) {
			layoutV.setVisibility(View.GONE);
		}
		if (country != null && country.size() > 0) {
			countryV.setText(country.getJSONObject(0).getString("country").toString());
			regionV.setText(country.getJSONObject(0).getString("code").toString());
		}
		//登录界面 将已发送事件清除
		bus.clearEvents("pic_captcha_success");
	}

	/**
	 * Request code that pairs choiceCountry's launch with the check in onActivityResult.
	 */
	private static final int country_choice = 5;

	@OnClick(R.id.choice_country)
	public void choiceCountry() {
		Intent i = new Intent();
		i.setClass(this, CountryChoiceActivity.class);
		startActivityForResult(i, country_choice);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results for other requests are ignored, leaving the current country
		// and code shown.
		if (RESULT_OK == resultCode && requestCode == country_choice) {
			String country = data.getStringExtra("country");
			String region = data.getStringExtra("region");
			countryV.setText(country);
			regionV.setText(region);
		}
	}

	@OnClick(R.id.login)
	public void onLogin(View v) {
		// Stops a second submit while a login request is still in flight.
		if (loadingIcon.isLoading()) {
			return;
		}
		String phone = phoneV.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		}
		String code = codeV.getText().toString();
		if (TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}
		// Loading starts only after both fields pass their empty checks, and each callback below
		// stops it again.
		loadingIcon.loading();
		UserApi userApi = new UserApi(getActivity());
		userApi.loginByPhone(phone, code, accountType, new UserApi.LoginCallBack() {
			@Override
			public void onLoginFail() {
				super.onLoginFail();
				loadingIcon.stopLoading();
			}

			@Override
			public void onLogin() {
				loadingIcon.stopLoading();
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
				// Asks ActivityManager to pop back to IndexTabActivity, then finishes this screen.
				Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
				finish();
			}
		});
	}

	@OnClick(R.id.code_get)
	public void codeGet() {
		// Region stays empty when the config list is null or empty. With several entries the
		// displayed code is used; with exactly one, the config's own code is used, so the hidden
		// row is never read.
		String region = "";
		if (country != null && country.size() > 0) {
			if (country.size() > 1) {
				region = regionV.getText().toString();
				if (TextUtils.isEmpty(region)) {
					showToast("请输入区号");
					return;
				}
			} else {
				region = country.getJSONObject(0).getString("code").toString();
				if (TextUtils.isEmpty(region)) {
					showToast("请检查后台配置");
					return;
				}
			}
		}
		// Checked after region validation, so a missing code still shows its toast even during a
		// countdown.
		if (isCodeGetting) {
			return;
		}
		Net net = Net.url("https://service.example/mag/user/v1/user/registerPhoneCode");
		net.param("country_code", region);
		net.param("phone", phoneV.getText().toString());
		net.post(new Task<Result>() {
			@Override
			public void onError() {
				super.onError();
				// Clears the flag so a failed request does not block the next attempt.
				isCodeGetting = false;
			}

			@Override
			public void onResult(Result result) {
				if (result.success()) {
					codeTime();
					// The flag is set true just before this, so the ternary below picks
					// light_round here.
					isCodeGetting = true;
					codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
					codeV.requestFocus();
				}
			}
		});
	}

	public void codeTime() {
		ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
			@Override
			public void doInBackground() {
				super.doInBackground();
				// Sends 60, 59, … 1 at step 1, one value per second; i = 0 shows 60s and i = 59
				// shows 1s. An interrupted sleep is ignored and the loop continues.
				for (int i = 0; i < 60; i++) {
					transfer(60 - i, 1);
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void doInUI(Object value, Integer step) {
				super.doInUI(value, step);
				// Step 1 updates the countdown label. Any other step clears the flag and restores
				// the text and background so a new code can be requested.
				if (step == 1) {
					codeGetV.setText(value + "s后重新获取");
				} else {
					isCodeGetting = false;
					codeGetV.setText("获取验证码");
					codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
				}
			}
		});
	}

	@OnTextChanged({R.id.phone, R.id.code})
	public void onTextChanged() {
		phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString())?View.GONE:View.VISIBLE);
		codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString())?View.GONE:View.VISIBLE);
		// Login text is dimmed to 0.6 while either field is empty and set to 1.0 only when both
		// have text.
		ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString())?0.6f:1.0f);
	}

	/**
	 * Expects each clear icon to share a parent whose child at index 1 is its EditText. Emptying
	 * that text fires the watcher, which hides the icon again.
	 */
	@OnClick({R.id.phone_clear, R.id.code_clear})
	public void onClear(View v) {
		((EditText)((ViewGroup)v.getParent()).getChildAt(1)).setText("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keyed by the class's simple name and paired with the removal in onStop, so the listener
		// lives from resume until the screen stops.
		bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// A successful picture captcha retries the code request with the current phone and
				// region.
				codeGet();
				return super.doInUI(event);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
	}
}
