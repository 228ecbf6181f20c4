/*
 * Screen where the user enters an account name and password to add a child account through the
 * addChildrenAccount API. On success it returns RESULT_OK to the screen that opened it and closes;
 * on a server failure it shows the returned message. onTextChanged keeps the clear buttons and the
 * dimming of the login label in step with the two fields. A LoadingIcon spinner on the login
 * button also blocks repeat submissions while a request is pending.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.os.Bundle;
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

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("addAccountLogin")
public class AddAccountLoginActivity extends MagBaseActivity {


    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.login_text)
    TextView loginText;

    @Inject
    EventBus bus;

    @Inject
    UserPreference preference;

    LoadingIcon loadingIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");

        // The spinner's loading state also serves as the in-flight flag that onLogin checks.
        loadingIcon = new LoadingIcon(loginIcon);

        // Called once by hand so the clear buttons and login dimming match any prefilled text
        // before the first edit.
        onTextChanged();

        nameV.setSelection(nameV.length());
        bus.clearEvents("loginSuccess");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView show_or_hide = (TextView) view;
        // The toggle is driven by the label's current text: "显示" reveals the password and changes
        // the label to "隐藏", and any other label masks it again.
        if ("显示".equals(show_or_hide.getText())) {
            show_or_hide.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            show_or_hide.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Setting a new transformation method moves the cursor, so it is put back at the end.
        passwordV.setSelection(passwordV.length());
        //切换后将EditText光标置于末尾

    }


    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        // Requires the clear button's parent to hold its EditText at child index 1. Clearing fires
        // the text watcher, which hides the clear button again.
        ViewGroup parent = (ViewGroup) view.getParent();
        ((EditText) parent.getChildAt(1)).setText("");
    }


    @OnClick(R.id.login)
    public void onLogin(View view) {
        // Checks run in order: ignore the tap while a request is pending, then require a name,
        // then a password. Whitespace-only input counts as non-empty.
        if (loadingIcon.isLoading()) {
            return;
        }
        String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }


        // Every callback path stops the spinner so the button accepts taps again.
        loadingIcon.loading();
        Net net = Net.url(API.User.addChildrenAccount);
        net.param("account", name);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loadingIcon.stopLoading();
                    // RESULT_OK tells the launching screen that an account was added.
                    AddAccountLoginActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    loadingIcon.stopLoading();
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                loadingIcon.stopLoading();
            }
        });


    }


    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        nameClearV.setVisibility((TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE));
        passwordClearV.setVisibility((TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE));
        // The label is dimmed to 0.6 alpha while either field is empty and shown at full alpha
        // once both are filled. This only changes how it looks; onLogin repeats the checks.
        ViewHelper.setAlpha(loginText, (TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty(passwordV.getText().toString())) ? 0.6f : 1f);
    }



    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;

    @OnClick(R.id.forget)
    public void toForget(View view) {
        // Opens the change-password flow marked as coming from "forget".
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }
}
