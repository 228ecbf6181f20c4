/*
 * Wires a LoginActivity's layout to its fields and handlers, and undoes that wiring later. The
 * constructor looks up each required view in the source view, stores it in the target's field, and
 * keeps a private copy of each view that gets a listener. The name and password fields get text
 * watchers, and other views get debounced click listeners that forward to the target's methods.
 * unbind() clears the target's fields, then removes every listener it added using the private
 * copies, and then drops the target. It must be called at most once after construction.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets a subclass of LoginActivity reuse these bindings, since every field and
 * method used here is reached through T.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here to detect a second call.
   */
  protected T target;

  /**
   * The private view fields keep each view that got a listener, so unbind() can detach the
   * listener even after the target's own fields are nulled. Views bound only as fields, such as
   * loginIcon or codeV, have no private copy here.
   */
  private View nameView;
  private TextWatcher nameTextWatcher;
  private View nameClearView;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View passwordClearView;
  private View passwordShowOrHideView;
  private View loginView;
  private View qqLoginView;
  private View wxLoginView;
  private View phoneLoginView;
  private View forgetView;
  private View piccodeView;
  private View fastLoginView;
  private View qqConnectLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    // castView fails if the view is not an EditText. A layout missing any view here stops the
    // binding.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameView = view;
    // The name and password watchers both call the same no-argument onTextChanged(), so the target
    // re-checks both fields whichever one changed. The before and after callbacks do nothing.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    // The name and password clear buttons both call onClear with the clicked view, so the target
    // must tell them apart from that view.
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    nameClearView = view;
    // DebouncingOnClickListener is ButterKnife's click listener that drops repeat clicks arriving
    // before the previous one has settled, so a double tap does not start a second login or
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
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
    // Cast to TextView because the target reads and changes this view's label when it toggles
    // password visibility.
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", TextView.class);
    passwordShowOrHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    // The login button and its icon and text are separate views. Only the button is clickable, and
    // loginIcon and loginText are bound for display alone.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = view;
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLoginV' and method 'onQQLogin'");
    target.qqLoginV = view;
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLoginV' and method 'onWxLogin'");
    target.wxLoginV = view;
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLoginV' and method 'toPhoneLogin'");
    target.phoneLoginV = view;
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toPhoneLogin takes no argument, so the clicked view is dropped here.
        target.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetV' and method 'toForget'");
    target.forgetV = view;
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
    // The code field and the code layout views are bound only as fields, with no listeners, so
    // unbind() nulls them but detaches nothing.
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", EditText.class);
    // Tapping the picture code image calls refreshCode(), which takes no argument.
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'refreshCode'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    piccodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCode();
      }
    });
    target.codelayoutlineV = Utils.findRequiredView(source, R.id.codelayoutline, "field 'codelayoutlineV'");
    target.codelayooutV = Utils.findRequiredView(source, R.id.codelayout, "field 'codelayooutV'");
    // The same id gives both the field and the handler name fastLogin. The field is cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.fast_login, "field 'fastLogin' and method 'fastLogin'");
    target.fastLogin = Utils.castView(view, R.id.fast_login, "field 'fastLogin'", LinearLayout.class);
    fastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastLogin();
      }
    });
    target.fastTipsV = Utils.findRequiredViewAsType(source, R.id.fast_tips, "field 'fastTipsV'", TextView.class);
    // This view has no target field, only a click handler, so the private qqConnectLoginView is
    // the only reference unbind() can use to detach it.
    view = Utils.findRequiredView(source, R.id.qq_connect_login, "method 'qqConnectLogin'");
    qqConnectLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqConnectLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of dereferencing the already-cleared private view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first, so the activity no longer holds these views. qqConnectLogin
    // has no field, so it is absent from this list.
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.passwordShowOrHide = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.qqLoginV = null;
    target.wxLoginV = null;
    target.phoneLoginV = null;
    target.forgetV = null;
    target.codeV = null;
    target.piccodeV = null;
    target.codelayoutlineV = null;
    target.codelayooutV = null;
    target.fastLogin = null;
    target.fastTipsV = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    // Each watcher is removed with the same instance that was added. A fresh watcher would not
    // match and would stay attached.
    nameTextWatcher = null;
    nameView = null;
    // Passing null clears the click listener, so a click after unbind() no longer reaches a target
    // that may be gone.
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    passwordShowOrHideView.setOnClickListener(null);
    passwordShowOrHideView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    piccodeView.setOnClickListener(null);
    piccodeView = null;
    fastLoginView.setOnClickListener(null);
    fastLoginView = null;
    qqConnectLoginView.setOnClickListener(null);
    qqConnectLoginView = null;

    // Cleared last. Its null state is what the check at the top of unbind() tests.
    this.target = null;
  }
}
