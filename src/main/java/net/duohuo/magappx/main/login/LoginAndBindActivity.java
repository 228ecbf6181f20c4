/*
 * Signs the user into an existing account and then binds the openid and accessToken passed in as
 * extras to it. A name and password login goes first. If the server reports no phone on the
 * account, the screen switches to a phone and code form. That form verifies the code, logs in with
 * the phone bound, and then binds. loadingIcon blocks repeat submits, and isCodeGetting blocks
 * repeat code requests until the countdown ends. The configured country list decides whether the
 * region row shows and where the region code comes from. The pic_captcha_success listener lives
 * from onResume to onStop and re-runs codeGet.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public class LoginAndBindActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;

    @BindView(R.id.password_show_or_hide)
    @ClickAlpha
    TextView passwordShowOrHide;

    @BindView(R.id.login)
    @ClickAlpha
    View loginV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;


    @Extra
    String accessToken;
    @Extra
    String openid;
    /**
     * Read by bind(). Only the exact value "qq" selects the qq binding, and this default or any
     * other value selects the wx binding.
     */
    @Extra(def = "qqWx")
    String qqWx;

    /**
     * Created in onCreate around loginIcon. Its isLoading() state makes onLogin and onLoginBind
     * ignore taps while a request is running.
     */
    LoadingIcon loadingIcon;
    @Inject
    EventBus bus;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.code_clear)
    @ClickAlpha
    ImageView codeClearV;

    @BindView(R.id.code_get)
    TextView codeGetV;

    Handler handler = new Handler();

    JSONArray country;
    /**
     * Request code passed to startActivityForResult, so onActivityResult only acts on results from
     * CountryChoiceActivity.
     */
    private final static int country_choice = 9;
    /**
     * True from the moment a code request is sent until it fails or the countdown finishes. While
     * true, codeGet returns at once.
     */
    boolean isCodeGetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_wx_bind_account);
        setTitle("绑定已有账号");
        // Run once with the initial, usually empty, text so the clear buttons start hidden and the
        // login text starts at 0.6 alpha.
        onTextChanged();


        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // The region row is hidden for zero or one configured country. With exactly one country it
        // is hidden but still filled in, and codeGet then takes the code straight from the config.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        loadingIcon = new LoadingIcon(loginIcon);


        // Puts the cursor after any prefilled text.
        nameV.setSelection(nameV.length());
        //先清除图形验证码的eventbus数据
        bus.clearEvents("pic_captcha_success");
    }


    /**
     * Bound to four fields, but only name and password affect the result. Example: name "a" and
     * password "" shows the name clear button, hides the password one, and sets the login text to
     * 0.6 alpha.
     */
    @OnTextChanged({R.id.name, R.id.code, R.id.password, R.id.phone})
    public void onTextChanged() {
        nameClearV.setVisibility(!TextUtils.isEmpty(nameV.getText().toString()) ? View.VISIBLE : View.GONE);
        passwordClearV.setVisibility(!TextUtils.isEmpty(passwordV.getText().toString()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(nameV.getText().toString()) && !TextUtils.isEmpty(passwordV.getText().toString())) {
            ViewHelper.setAlpha(loginText, 1);
        } else {
            ViewHelper.setAlpha(loginText, 0.6f);
        }
    }


    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {
        TextView textView = (TextView) v;
        // Compares the current label. "显示" switches to plain text and any other label switches
        // back to masked, so the label always names the next action.
        if ("显示".equals(textView.getText())) {
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor at the end after the transformation changes.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick({R.id.name_clear, R.id.code_clear, R.id.password_clear, R.id.phone_clear})
    public void onClear(View v) {
        // Depends on the layout: each clear button's parent must hold its EditText at child index
        // 1, or the cast fails or the wrong field is cleared. Setting the text fires
        // onTextChanged, which hides the button again.
        ViewGroup parent = (ViewGroup) v.getParent();
        EditText edit = (EditText) parent.getChildAt(1);
        edit.setText("");
    }

    @OnClick(R.id.country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a different request code leaves both fields unchanged.
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            String country = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(region);
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View v) {
        // Ignores the tap while an earlier request is still loading.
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
        Net net = Net.url("https://app.sample.example/mag/user/v1/user/login");
        net.param("account", name);
        net.param("password", password);
        net.loading(loadingIcon);

        net.post(new Task<Result>() {

            // Rewrites server code 1004 to need_bind_phone in the result JSON, and onResult's
            // second branch tests for that value. Other codes pass through unchanged.
            @Override
            public Object buildResult(Result result) {
                String code = result.code();
                if ("1004".equals(code)) {
                    result.json().put("code", "need_bind_phone");
                }
                return result;
            }

            @Override
            public void onResult(final Result result) {
                String code = result.code();
                // 1006 only shows a toast. need_bind_phone swaps the account and password panel
                // for the phone and code panel, and the login button for login_bind. Other
                // failures not matched here show nothing.
                if ("1006".equals(code)) {
                    showToast("用户不存在");
                } else if ("need_bind_phone".equals(code)) {
                    showToast("当前用户不存在手机号请先绑定手机号");
                    findViewById(R.id.accout_pswd).setVisibility(View.GONE);
                    findViewById(R.id.phone_code).setVisibility(View.VISIBLE);
                    findViewById(R.id.login).setVisibility(View.GONE);
                    findViewById(R.id.login_bind).setVisibility(View.VISIBLE);
                } else if (result.success()) {
                    loginSuccess(result);
                }
            }
        });

    }

    private void loginSuccess(Result result) {
        // The account login result goes to UserApi first, and the third-party binding follows.
        new UserApi(getActivity()).loginSuccess(result);
        bind();
    }

    private void bind() {
        // Runs for any reply to the bind call, without checking it. It fires loginSuccess and pops
        // activities back to LoginActivity.
        Task task = new Task() {
            @Override
            public void onResult(Object data) {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(LoginActivity.class);
            }
        };
        UserApi userApi = new UserApi(getActivity());
        if (qqWx.equals("qq")) {
            userApi.bindQQ(openid, accessToken, task);
        } else {
            userApi.bindWx(openid, accessToken, task);
        }

    }

    @OnClick(R.id.login_bind)
    public void onLoginBind(View v) {
        if (loadingIcon.isLoading()) {
            return;
        }
        // Only phone and code are checked here. Name and password are sent as they now stand,
        // since onLoginBind does not check them.
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        final String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        final String name = nameV.getText().toString();
        final String password = passwordV.getText().toString();
        loadingIcon.loading();
        Net net = Net.url("https://app.sample.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("phone", phone);
        net.param("code", code);
        net.loading(loadingIcon);
        net.post(new Task<Result>() {

            @Override
            public void onResult(final Result result) {
                // 1005 means the phone is already bound to another account. On success,
                // loginAndBindPhone logs in with the code already verified, and its callback runs
                // bind(). Any other result shows a generic failure.
                if ("1005".equals(result.code())) {//手机号已绑定其他账号
                    showToast("手机号已绑定其他账号");
                } else if (result.success()) {
                    UserApi userApi = new UserApi(getActivity());
                    userApi.loginAndBindPhone(name, password, phone, code, "", new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            bind();
                        }
                    });
                } else {
                    showToast("登录失败");
                }
            }
        });
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (isCodeGetting) {
            return;
        }
        // With no configured countries the region stays empty and is sent as an empty
        // country_code. With several, the user's region field must be non-empty. With exactly one,
        // the config entry's code must be non-empty.
        String region = "";
        //先获取区号用于校验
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
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Set before sending, so taps during the request are ignored. onError and a non-success
        // result clear it, and on success it stays set for the countdown.
        isCodeGetting = true;
        Net net = Net.url("https://app.sample.example/mag/user/v1/user/registerPhoneCode");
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
                if (result.success()) {
                    codeTime();
                    isCodeGetting = true;
                } else {
                    isCodeGetting = false;
                }
            }
        });
    }

    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sends 60, 59, and so on down to 1 with tag 1, one second apart. The label counts
                // down from "60s后重新获取" over about a minute.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        // An interrupted sleep is swallowed and the loop goes on with the next
                        // second.
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object obj, Integer tag) {
                super.doInUI(obj, tag);
                // Tag 1 shows the remaining seconds. Any other tag ends the countdown, clears
                // isCodeGetting and restores the "获取验证码" label.
                if (tag == 1) {
                    codeGetV.setText(obj + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //定义事件接受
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
