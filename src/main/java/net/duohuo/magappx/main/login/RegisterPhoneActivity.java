package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * Registers an account by phone and SMS code. With an openid (QQ/WeChat sign-in of an unknown
 * identity) the new account is bound to it, and an existing account can be bound instead.
 */
@SchemeName("registerPhone")
public class RegisterPhoneActivity extends MagBaseActivity {

    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    ImageView codeClearV;
    @BindView(R.id.code_get)
    TextView codeGetV;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.login)
    RelativeLayout loginV;
    @BindView(R.id.pcode)
    EditText pcodeV;
    @BindView(R.id.piccode)
    FrescoImageView piccodeV;
    @BindView(R.id.codelayoutline)
    View codelayoutlineV;
    @BindView(R.id.codelayout)
    View codelayooutV;
    @BindView(R.id.choice_country)
    View choiceCoutryV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;
    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;
    @BindView(R.id.tips)
    TextView tipsV;

    @Extra
    String type;
    @Extra
    String qqWx;
    @Extra
    String openid;
    @Extra
    String accessToken;
    @Extra
    String account;
    @Extra
    String password;
    @Extra
    String accountType;
    @Extra
    String name;
    @Extra
    String heardUrl;

    @Inject
    EventBus bus;

    LoadingIcon loadingIcon;

    boolean isCodeGetting = false;

    JSONArray country;

    private static final int country_choice = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        boolean bind = !TextUtils.isEmpty(openid);
        setTitle(bind ? "绑定手机号" : "手机号注册");
        registerTextLine.setVisibility(bind ? View.GONE : View.VISIBLE);
        bindTextLine.setVisibility(bind ? View.VISIBLE : View.GONE);
        tipsV.setText(bind ? "注册后将与" + ("qq".equals(qqWx) ? "QQ" : "微信") + "账号绑定" : "注册即表示同意用户协议");
        loadingIcon = new LoadingIcon(loginIcon);
        onTextChanged();
        showPicCode(false);
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
    }

    private void showPicCode(boolean show) {
        codelayooutV.setVisibility(show ? View.VISIBLE : View.GONE);
        codelayoutlineV.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            refreshCode();
        }
    }

    private boolean needPicCode() {
        return codelayooutV.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.piccode)
    public void refreshCode() {
        pcodeV.setText("");
        piccodeV.loadView(API.User.piccode + System.currentTimeMillis(), R.color.image_def);
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            countryV.setText(data.getStringExtra("country"));
            regionV.setText(data.getStringExtra("region"));
        }
    }

    private String region() {
        if (country == null) {
            return "";
        }
        return country.size() > 1 ? regionV.getText().toString() : country.getJSONObject(0).getString("code");
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (isCodeGetting) {
            return;
        }
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (needPicCode() && TextUtils.isEmpty(pcodeV.getText().toString())) {
            showToast("请输入图片验证码");
            return;
        }
        isCodeGetting = true;
        Net net = Net.url(API.User.registerPhoneCode);
        net.param("country_code", region());
        net.param("phone", phoneV.getText().toString());
        net.param("pic_code", needPicCode() ? pcodeV.getText().toString() : null);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    codeTime();
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                    showToast(result.msg());
                    showPicCode(true);
                }
            }

            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }
        });
    }

    public void codeTime() {
        codeGetV.setBackgroundResource(R.drawable.light_round);
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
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
                if (step == 1) {
                    codeGetV.setText(value + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setBackgroundResource(R.drawable.btn_round_link_n);
                }
            }
        });
    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1f);
    }

    /**
     * Each clear button's EditText is child 1 of its parent in the layout.
     */
    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View view) {
        ((EditText) ((ViewGroup) view.getParent()).getChildAt(1)).setText("");
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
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
        loadingIcon.loading();
        Net net = Net.url(API.User.register);
        net.param("phone", phone);
        net.param("code", code);
        net.param("country_code", region());
        net.param("type", type);
        net.param("account", account);
        net.param("password", password);
        net.param("name", name);
        net.param("head", heardUrl);
        net.param("qq_wx", qqWx);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.param("account_type", accountType);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                new UserApi(getActivity()).loginSuccess(result);
                bus.fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @OnClick({R.id.to_apply, R.id.phone_login})
    public void onClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.to_apply) {
            intent.setClass(this, LoginAndBindActivity.class);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("openid", openid);
            intent.putExtra("qqWx", qqWx);
        } else {
            intent.setClass(this, PhoneLoginActivity.class);
            intent.putExtra("accountType", accountType);
        }
        startActivity(intent);
    }
}
