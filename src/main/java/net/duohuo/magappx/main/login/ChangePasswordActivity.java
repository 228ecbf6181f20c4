package net.duohuo.magappx.main.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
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
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Sets a new password after an SMS code to the account's phone: "change" from account security,
 * "forget" from the login screens. A change fires "change_pwd", which closes the account screens.
 */
@SchemeName("change_pwd")
public class ChangePasswordActivity extends MagBaseActivity {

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
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    ImageView passwordClearV;
    @BindView(R.id.change_password_icon)
    ImageView changePasswordIcon;
    @BindView(R.id.change_password_text)
    TextView changePasswordText;
    @BindView(R.id.change_password)
    RelativeLayout changePasswordV;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password_clear)
    ImageView newPasswordClear;
    @BindView(R.id.password_box)
    LinearLayout passwordBox;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.tips)
    TextView tipsV;
    @BindColor(R.color.text_link)
    int textLink;

    @Extra
    String fromWhere;

    @Inject
    EventBus bus;

    LoadingIcon loadingIcon;

    boolean isCodeGetting = false;

    JSONArray country;

    private static final int country_choice = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitle("forget".equals(fromWhere) ? "忘记密码" : "修改密码");
        loadingIcon = new LoadingIcon(changePasswordIcon);
        String phone = Ioc.get(UserPreference.class).getPhone();
        if (!"forget".equals(fromWhere) && !TextUtils.isEmpty(phone)) {
            phoneV.setText(phone);
        }
        tipsV.setTextColor(textLink);
        onTextChanged();
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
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
        isCodeGetting = true;
        Net net = Net.url(API.User.changePasswordPhoneCode);
        net.param("country_code", region());
        net.param("phone", phoneV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    codeTime();
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                    showToast(result.msg());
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

    @OnTextChanged({R.id.phone, R.id.code, R.id.password, R.id.new_password})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        newPasswordClear.setVisibility(TextUtils.isEmpty(newPassword.getText().toString()) ? View.GONE : View.VISIBLE);
        boolean filled = !TextUtils.isEmpty(phoneV.getText().toString()) && !TextUtils.isEmpty(codeV.getText().toString())
                && !TextUtils.isEmpty(passwordV.getText().toString()) && !TextUtils.isEmpty(newPassword.getText().toString());
        ViewHelper.setAlpha(changePasswordText, filled ? 1f : 0.6f);
    }

    /**
     * Each clear button's EditText is child 1 of its parent in the layout.
     */
    @OnClick({R.id.phone_clear, R.id.code_clear, R.id.password_clear, R.id.new_password_clear})
    public void onClear(View view) {
        ((EditText) ((ViewGroup) view.getParent()).getChildAt(1)).setText("");
    }

    @OnClick(R.id.change_password)
    public void onChangePassword(View view) {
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
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (!password.equals(newPassword.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        loadingIcon.loading();
        Net net = Net.url(API.User.changePassword);
        net.param("phone", phone);
        net.param("code", code);
        net.param("country_code", region());
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                showToast("密码修改成功");
                // The bus holds an event nobody listens to; a reset from the login screens has
                // no account screens open to close, so only "change" fires it.
                if (!"forget".equals(fromWhere)) {
                    bus.fireEvent("change_pwd");
                }
                finish();
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @OnLongClick(R.id.tips)
    public boolean tipsLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("tips", tipsV.getText()));
        showToast("已复制");
        return true;
    }

    /**
     * Dims the tips while pressed; returns false so the long click still fires.
     */
    @OnTouch(R.id.tips)
    public boolean tipsTouchEvent(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ViewHelper.setAlpha(tipsV, 0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ViewHelper.setAlpha(tipsV, 1f);
        }
        return false;
    }
}
