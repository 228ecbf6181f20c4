/*
 * Builds on PhoneCodeActivity. A non-empty openid extra switches the title, the text lines and the
 * tip into bind mode. codeGet requests the SMS code from the phone-registration endpoint, and
 * onLogin posts the phone, the code, the country code and every extra to the register endpoint. A
 * rejected code request brings up the picture-code row, after which that code is required for
 * further requests. On success the session is stored, "loginSuccess" fires, and the activity
 * manager pops back to IndexTabActivity.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * Registers an account by phone and SMS code. With an openid (QQ/WeChat sign-in of an unknown
 * identity) the new account is bound to it, and an existing account can be bound instead.
 */
@SchemeName("registerPhone")
public class RegisterPhoneActivity extends PhoneCodeActivity {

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
    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;
    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;
    @BindView(R.id.tips)
    TextView tipsV;

    /**
     * LoginActivity sets this to "bind" for an unknown QQ or WeChat identity. It is posted as
     * given.
     */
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
    /**
     * The platform display name and avatar URL, posted as name and head.
     */
    @Extra
    String name;
    @Extra
    String heardUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        // Bind mode is decided only by a non-empty openid, not by type.
        boolean bind = !TextUtils.isEmpty(openid);
        setTitle(bind ? "绑定手机号" : "手机号注册");
        registerTextLine.setVisibility(bind ? View.GONE : View.VISIBLE);
        bindTextLine.setVisibility(bind ? View.VISIBLE : View.GONE);
        tipsV.setText(bind ? "注册后将与" + ("qq".equals(qqWx) ? "QQ" : "微信") + "账号绑定" : "注册即表示同意用户协议");
        loadingIcon = new LoadingIcon(loginIcon);
        // All three calls touch views bound by setContentView, and initCountry also hides layoutV,
        // so they must come after it.
        onTextChanged();
        showPicCode(false);
        initCountry();
    }

    private void showPicCode(boolean show) {
        codelayooutV.setVisibility(show ? View.VISIBLE : View.GONE);
        codelayoutlineV.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            refreshCode();
        }
    }

    /**
     * The row's visibility is the only record that a picture code is needed. Nothing on this
     * screen hides it again.
     */
    private boolean needPicCode() {
        return codelayooutV.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.piccode)
    public void refreshCode() {
        pcodeV.setText("");
        piccodeV.loadView(API.User.piccode + System.currentTimeMillis(), R.color.image_def);
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (!canGetCode()) {
            return;
        }
        // After one failed code request, a picture code must be typed before another request is
        // sent.
        if (needPicCode() && TextUtils.isEmpty(pcodeV.getText().toString())) {
            showToast("请输入图片验证码");
            return;
        }
        sendCode(API.User.registerPhoneCode, needPicCode() ? pcodeV.getText().toString() : null);
    }

    @Override
    void onCodeFailed() {
        showPicCode(true);
    }

    /**
     * The login text is dimmed to 0.6 while either the phone or the SMS code is empty.
     */
    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1f);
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
        // Every extra is posted as given. In a plain registration the platform fields hold
        // whatever extras were passed, often none.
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
                // Same steps as LoginActivity.onLoginSuccess, plus asking the activity manager to
                // pop back to IndexTabActivity before finishing.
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

    /**
     * to_apply hands the platform identity to LoginAndBindActivity so an existing account can be
     * bound. phone_login passes only accountType.
     */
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
