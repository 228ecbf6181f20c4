/*
 * Connects AddAccountLoginActivity to its layout. The constructor looks up each required view in
 * the source view, assigns the activity's fields, attaches text watchers to both input fields that
 * call onTextChanged, and attaches debounced click listeners that forward to onClear,
 * setPasswordShowOrHide, onLogin and toForget. Every view that gets a listener is also kept here
 * so that unbind can detach it. unbind clears the fields and listeners and may be called only
 * once.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AddAccountLoginActivity_ViewBinding<T extends AddAccountLoginActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already cleared.
     */
    protected T target;

    /**
     * Each input view is kept with its own watcher instance, because removeTextChangedListener
     * needs that same object.
     */
    private View nameEditView;

    private TextWatcher nameTextWatcher;

    private View nameClearView;

    private View passwordEditView;

    private TextWatcher passwordTextWatcher;

    private View passwordClearView;

    /**
     * The password toggle, login and forget views have no field in the activity, so these
     * references exist only so unbind can detach their listeners.
     */
    private View passwordToggleView;

    private View loginView;

    private View forgetView;

    @UiThread
    public AddAccountLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing or has the wrong type; the quoted
        // description is used in that error message.
        target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
        View view;
        // One lookup serves both the nameV field and the watcher; castView checks that the view is
        // an EditText.
        view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
        target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
        nameEditView = view;
        nameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);
        view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
        target.nameClearV = view;
        nameClearView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap clears the field only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
        target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
        passwordEditView = view;
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
        view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
        target.passwordClearV = view;
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });
        target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.password_show_or_hide, "method 'setPasswordShowOrHide'");
        passwordToggleView = view;
        passwordToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPasswordShowOrHide(p0);
            }
        });
        // Debouncing adds to the loading guard in onLogin against double submission.
        view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
        loginView = view;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget, "method 'toForget'");
        forgetView = view;
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toForget(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Field references are released so the activity no longer holds on to its views.
        target.loginIcon = null;
        target.nameV = null;
        target.nameClearV = null;
        target.passwordV = null;
        target.passwordClearV = null;
        target.loginText = null;

        ((TextView) nameEditView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        nameEditView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;

        ((TextView) passwordEditView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordEditView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;

        passwordToggleView.setOnClickListener(null);
        passwordToggleView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;

        // Cleared last so that the null check above can detect a repeated call.
        this.target = null;
    }
}
