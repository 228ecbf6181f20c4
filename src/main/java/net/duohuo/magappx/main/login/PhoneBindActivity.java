/*
 * Signs a user in with a phone number and an SMS code. The country list comes from the JSON in
 * SiteConfig.countryCode. Its first entry is preselected, and the chooser row is hidden unless
 * there are at least two entries. codeGet posts the phone and country code; on success, a
 * 60-second countdown on the button blocks further requests. onLogin checks both fields, calls
 * UserApi.loginByPhone, and on success fires "loginSuccess" and finishes. While the screen is
 * resumed, a "pic_captcha_success" event runs codeGet again, and onStop removes that listener.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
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
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("phoneBind")
public class PhoneBindActivity extends MagBaseActivity {
    public static final String type_account = "account";
    public static final String type_wx = "wx";//weixin
    public static final String type_qq = "qq";

    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;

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

    @BindView(R.id.login)
    @ClickAlpha
    RelativeLayout loginV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;

    @Inject
    EventBus bus;

    LoadingIcon loadingIcon;

    /**
     * Set only after a code request succeeds, and cleared when the countdown's final UI callback
     * runs or when the request errors.
     */
    boolean isCodeGetting = false;

    @Extra
    String key;

    @Extra
    String type;

    @Extra
    String value;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    /**
     * Entries are read for their "country" and "code" keys. Every use below checks for null first.
     */
    JSONArray country;

    /**
     * Request code for the country chooser, matched in onActivityResult.
     */
    private static final int country_choice = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        setTitle("绑定手机号");
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once by hand so the clear buttons start hidden and the login text starts dimmed
        // while both fields are still empty.
        onTextChanged();
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // The chooser is hidden when zero or one country is configured. With exactly one, its code
        // is still shown and codeGet reads it from config.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Drops any stale captcha-success event, so an old event cannot trigger a code request
        // once onResume registers the listener.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates the labels; a cancelled chooser leaves the previous selection in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case country_choice:
                    String country = data.getStringExtra("country");
                    String region = data.getStringExtra("region");
                    countryV.setText(country);
                    regionV.setText(region);
                    break;
                default:
            }
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // The spinning icon doubles as the in-flight flag, so taps during a pending login are
        // ignored.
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

        // Started only after both checks pass, and stopped in each callback, so a failed login
        // lets the user try again.
        loadingIcon.loading();
        new UserApi(getActivity()).loginByPhone(phone, code, "", new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                // On a successful login the screen closes, as the other login paths do.
                bus.fireEvent("loginSuccess");
                finish();
            }
        });
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (isCodeGetting) {
            return;
        }
        // Stays empty when no countries are configured, and the request then sends an empty
        // country_code.
        String region = "";
        if (country != null && country.size() > 0) {
            // With two or more countries, the user's selection in regionV is used; with one, the
            // code comes from config.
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
        // Checked after the region, so a missing area code is reported before a missing phone
        // number.
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        Net net = Net.url("https://app.magsite.example/mag/user/v1/user/phoneLoginCode");
        net.param("country_code", region);
        net.param("phone", phoneV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                // The countdown starts only on success. A failed result leaves isCodeGetting
                // false, so the user can tap again at once.
                if (result.success()) {
                    codeTime();
                    isCodeGetting = true;
                }
            }
        });
    }

    public void codeTime() {

        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                // count down 60 seconds, pushing the remaining time to the UI each second
                for (int i = 0; i < 60; i++) {
                    // Sends 60, 59, … down to 1 with type 1, so the label counts down from "60s".
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            public void doInUI(Object from, Integer type) {
                super.doInUI(from, type);
                // type 1 is a countdown tick; any other value restores the button label and
                // unlocks codeGet.
                if (type == 1) {
                    codeGetV.setText(from + "s后重新获取");
                } else {
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                }
            }


        });
    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        // The login label stays at 0.6 alpha until both the phone and code fields contain text.
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1f);
    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View view) {
        // Relies on layout structure: the EditText must be child 1 of the clear button's parent,
        // or the cast fails.
        ViewGroup parentView = (ViewGroup) view.getParent();
        EditText editText = (EditText) parentView.getChildAt(1);
        editText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume under the class's simple name, and removed in onStop under the
        // same name. On the event, codeGet repeats the code request.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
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
