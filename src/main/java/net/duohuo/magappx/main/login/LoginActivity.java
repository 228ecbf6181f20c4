/*
 * Runs the login screen. Text listeners keep the clear buttons and the dimming of the login text
 * in step with the two fields. Every login route (password, device fast login, QQ or WeChat
 * authorization) ends in onLoginSuccess, which stores the session through UserApi, fires
 * "loginSuccess" and finishes. The screen also listens for that event, so a login completed on a
 * screen opened from here, such as registration, closes it too. The picture-code row starts hidden
 * and appears after the first failed password login. A device-state query at start decides whether
 * the fast-login row is shown.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;
import com.ta.utdid2.device.UTDevice;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.util.Map;

/**
 * Password login, with the picture code after a failed try, QQ/WeChat/SMS/device login and the
 * way to register or reset the password. Closes on any "loginSuccess".
 */
@SchemeName("login")
public class LoginActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.name_clear)
    View nameClearV;
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    View passwordClearV;
    @BindView(R.id.password_show_or_hide)
    TextView passwordShowOrHide;
    @BindView(R.id.login)
    View loginV;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.qq_login)
    View qqLoginV;
    @BindView(R.id.wx_login)
    View wxLoginV;
    @BindView(R.id.phone_login)
    View phoneLoginV;
    @BindView(R.id.forget)
    View forgetV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.piccode)
    FrescoImageView piccodeV;
    @BindView(R.id.codelayoutline)
    View codelayoutlineV;
    @BindView(R.id.codelayout)
    View codelayooutV;
    @BindView(R.id.fast_login)
    LinearLayout fastLogin;
    @BindView(R.id.fast_tips)
    TextView fastTipsV;

    /**
     * This screen never reads this value itself. It only passes it on to registration and phone
     * login.
     */
    @Extra
    String accountType;

    @Inject
    EventBus bus;

    /**
     * Spinner on the login button. Its loading state is also the guard that rejects a second
     * password or fast-login request while one is still running.
     */
    LoadingIcon loadingIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        getNavigator().setActionText("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.registerPhone(LoginActivity.this).accountType(accountType).go();
            }
        });
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once by hand so the clear buttons and the button alpha match any text already in
        // the fields before the first change.
        onTextChanged();
        showPicCode(false);
        fastLogin.setVisibility(View.GONE);
        bus.clearEvents("loginSuccess");
        // The listener is registered under the class's simple name, which is the key onDestroy
        // uses to remove it. It closes this screen when any other screen fires the event.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        // The fast-login row stays hidden unless the server reports success for this device id. In
        // that case the server's message becomes the tip text.
        Net.url(API.User.fastLoginState + device()).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    fastLogin.setVisibility(View.VISIBLE);
                    fastTipsV.setText(result.msg());
                }
            }
        });
    }

    /**
     * The device id appended to both the fast-login state URL and the fast-login URL, so the check
     * and the login refer to the same device.
     */
    private String device() {
        return UTDevice.getUtdid(this);
    }

    private void showPicCode(boolean show) {
        codelayooutV.setVisibility(show ? View.VISIBLE : View.GONE);
        codelayoutlineV.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            refreshCode();
        }
    }

    /**
     * Appending the current time gives a new URL on each call, so a fresh picture is fetched
     * instead of a cached one. The typed code is cleared because it no longer matches the new
     * picture.
     */
    @OnClick(R.id.piccode)
    public void refreshCode() {
        codeV.setText("");
        piccodeV.loadView(API.User.piccode + System.currentTimeMillis(), R.color.image_def);
    }

    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        // While either field is empty the text is dimmed to 0.6 alpha, but the button stays
        // clickable. onLogin does the real checks and shows the toasts.
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty(passwordV.getText().toString()) ? 0.6f : 1f);
    }

    /**
     * Each clear button's EditText is child 1 of its parent in the layout.
     */
    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        ((EditText) ((ViewGroup) view.getParent()).getChildAt(1)).setText("");
    }

    /**
     * The toggle works from the label text. If the label reads the "show" text, the password is
     * shown unmasked and the label flips; any other label masks the password again.
     */
    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView showOrHide = (TextView) view;
        if ("显示".equals(showOrHide.getText().toString())) {
            showOrHide.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showOrHide.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        if (loadingIcon.isLoading()) {
            return;
        }
        final String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        final String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The picture code is required only while its row is visible, which is only after an
        // earlier failed attempt.
        boolean needCode = codelayooutV.getVisibility() == View.VISIBLE;
        if (needCode && TextUtils.isEmpty(codeV.getText().toString())) {
            showToast("请输入图片验证码");
            return;
        }
        loadingIcon.loading();
        Net net = Net.url(API.User.login);
        net.param("account", name);
        net.param("password", password);
        // While the row is hidden, pic_code is sent as null.
        net.param("pic_code", needCode ? codeV.getText().toString() : null);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (result.success()) {
                    onLoginSuccess(result);
                } else if ("1004".equals(result.code())) {
                    showToast(result.msg());
                    UrlSchemeProxy.phoneBind(getActivity()).type(PhoneBindActivity.type_account).key(name).value(password).go();
                } else {
                    // Any other failure shows the picture-code row and loads a fresh picture, so
                    // the next attempt must carry a code. Code 1006 gets a fixed "user does not
                    // exist" message in place of the server's.
                    showToast("1006".equals(result.code()) ? "用户不存在" : result.msg());
                    showPicCode(true);
                }
            }

            // A network error only stops the spinner. Unlike a rejected login, it does not bring
            // up the picture-code row.
            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    /**
     * The session is stored before the event fires. This way listeners such as the one in
     * UserApi.afterLogin already see checkLogin() as true.
     */
    private void onLoginSuccess(Result result) {
        new UserApi(getActivity()).loginSuccess(result);
        bus.fireEvent("loginSuccess");
        finish();
    }

    @OnClick(R.id.qq_login)
    public void onQQLogin(View view) {
        oauthLogin(SHARE_MEDIA.QQ, API.User.qqLogin, "qq");
    }

    /**
     * Same flow as the QQ button, but the openid is checked against a different endpoint.
     */
    @OnClick(R.id.qq_connect_login)
    public void qqConnectLogin(View view) {
        oauthLogin(SHARE_MEDIA.QQ, API.User.loginByQQConnectCheck, "qq");
    }

    @OnClick(R.id.wx_login)
    public void onWxLogin(View view) {
        oauthLogin(SHARE_MEDIA.WEIXIN, API.User.wxLogin, "wx");
    }

    /**
     * Authorizes with the platform, then logs in by its openid; an identity no account holds
     * goes on to register (or bind) a phone account.
     */
    private void oauthLogin(SHARE_MEDIA media, final String url, final String qqWx) {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                // A missing map or an empty openid counts as a failed authorization, and nothing
                // is posted.
                if (map == null || TextUtils.isEmpty(map.get("openid"))) {
                    showToast("授权失败,请重新授权");
                    return;
                }
                Net net = Net.url(url);
                net.param("openid", map.get("openid"));
                net.param("access_token", map.get("access_token"));
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            onLoginSuccess(result);
                            return;
                        }
                        // Any failed openid login, whatever its code, opens registration in bind
                        // mode. It carries the platform identity, display name and avatar so a new
                        // account can be tied to them.
                        UrlSchemeProxy.registerPhone(getActivity()).type("bind").qqWx(qqWx)
                                .openid(map.get("openid")).accessToken(map.get("access_token"))
                                .name(map.get("name")).heardUrl(map.get("iconurl"))
                                .accountType(accountType).go();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Opens phone login with an explicit intent, not a scheme, and passes accountType along.
     */
    @OnClick(R.id.phone_login)
    public void toPhoneLogin() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("accountType", accountType);
        startActivity(intent);
    }

    @OnClick(R.id.forget)
    public void toForget(View view) {
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }

    /**
     * Uses the same loading guard as onLogin. The device id in the URL is the only credential
     * sent.
     */
    @OnClick(R.id.fast_login)
    public void fastLogin() {
        if (loadingIcon.isLoading()) {
            return;
        }
        loadingIcon.loading();
        Net.url(API.User.fastLogin + device()).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (result.success()) {
                    onLoginSuccess(result);
                } else {
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener by the key it was registered under. The null check covers a bus
        // that was never injected.
        if (bus != null) {
            bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        }
    }
}
