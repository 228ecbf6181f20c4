/*
 * Collects the phone, the SMS code and the new password twice, then posts them with the country
 * code to the change-password API. The phone and code fields, country setup, code sending and
 * loadingIcon come from PhoneCodeActivity. This class ties loadingIcon to the submit button's
 * icon, so taps during a request are ignored. onTextChanged shows each clear button only while its
 * field has text and dims the submit label until all four fields are filled. The tips text can be
 * long-pressed to copy it.
 */
package net.duohuo.magappx.main.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Sets a new password after an SMS code to the account's phone: "change" from account security,
 * "forget" from the login screens. A change fires "change_pwd", which closes the account screens.
 */
@SchemeName("change_pwd")
public class ChangePasswordActivity extends PhoneCodeActivity {

    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    ImageView passwordClearV;
    @BindView(R.id.change_password_icon)
    ImageView changePasswordIcon;
    @BindView(R.id.change_password_text)
    TextView changePasswordText;
    /**
     * The whole submit row; its click runs onChangePassword.
     */
    @BindView(R.id.change_password)
    RelativeLayout changePasswordV;
    /**
     * The confirmation field, which must equal passwordV exactly before the request is sent.
     */
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password_clear)
    ImageView newPasswordClear;
    @BindView(R.id.password_box)
    LinearLayout passwordBox;
    @BindView(R.id.tips)
    TextView tipsV;
    /**
     * Link color, applied to the tips text in onCreate.
     */
    @BindColor(R.color.text_link)
    int textLink;

    /**
     * Only the exact value "forget" changes the title, the phone prefill and the change_pwd event;
     * null or any other value behaves as a change.
     */
    @Extra
    String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitle("forget".equals(fromWhere) ? "忘记密码" : "修改密码");
        // Must be set before any submit, since onChangePassword first reads loadingIcon.isLoading.
        loadingIcon = new LoadingIcon(changePasswordIcon);
        String phone = Ioc.get(UserPreference.class).getPhone();
        // The saved phone is prefilled only for a change; a forget flow starts with an empty
        // field.
        if (!"forget".equals(fromWhere) && !TextUtils.isEmpty(phone)) {
            phoneV.setText(phone);
        }
        tipsV.setTextColor(textLink);
        // Run once so that the clear buttons and the submit alpha match the fields, including a
        // prefilled phone, before any typing.
        onTextChanged();
        initCountry();
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        if (canGetCode()) {
            // Codes always come from the change-password code API, whatever fromWhere is.
            sendCode(API.User.changePasswordPhoneCode, null);
        }
    }

    @OnTextChanged({R.id.phone, R.id.code, R.id.password, R.id.new_password})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        newPasswordClear.setVisibility(TextUtils.isEmpty(newPassword.getText().toString()) ? View.GONE : View.VISIBLE);
        // Only the dimming uses this. A tap with empty fields still reaches onChangePassword,
        // whose checks name the first empty field.
        boolean filled = !TextUtils.isEmpty(phoneV.getText().toString()) && !TextUtils.isEmpty(codeV.getText().toString())
                && !TextUtils.isEmpty(passwordV.getText().toString()) && !TextUtils.isEmpty(newPassword.getText().toString());
        // Alpha 0.6 while any field is empty, and 1 once all four have text.
        ViewHelper.setAlpha(changePasswordText, filled ? 1f : 0.6f);
    }

    @OnClick(R.id.change_password)
    public void onChangePassword(View view) {
        // Taps are ignored while a request is in flight; stopLoading in both callbacks re-enables
        // the button.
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
        // Compared exactly with no trimming, so "abc1" and "abc1 " count as different.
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
                // Stopped before the success check, so both outcomes release the button.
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
                // The screen closes only on success; on failure the fields stay for another try.
                finish();
            }

            @Override
            public void onError() {
                // The base error handling runs first, then the loading state is cleared so the
                // button works again.
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @OnLongClick(R.id.tips)
    public boolean tipsLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the tips text as shown, under the label "tips".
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
