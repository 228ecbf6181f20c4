/*
 * Binds the views of a change-password screen to fields of a ChangePasswordActivity and routes
 * their events to its methods through Butter Knife. The constructor looks up each required view
 * under source, casts it, stores it on the target, and attaches text watchers, debounced click
 * listeners and long-click and touch listeners. Each view that gets a listener is also kept in a
 * private field, so unbind can detach exactly those listeners later. unbind clears the target's
 * view fields, removes every listener and drops the target, so only one unbind per binding
 * succeeds.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards means the bindings are
   * cleared, and unbind checks this.
   */
  protected T target;

  private View view2131231932;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener, which removes
   * a watcher only by that instance.
   */
  private TextWatcher view2131231932TextWatcher;

  private View view2131231933;

  private View view2131231084;

  private TextWatcher view2131231084TextWatcher;

  private View view2131231085;

  private View view2131231086;

  private View view2131231917;

  private TextWatcher view2131231917TextWatcher;

  private View view2131231919;

  private View view2131230944;

  private View view2131231822;

  private TextWatcher view2131231822TextWatcher;

  private View view2131231823;

  private View view2131232381;

  private View view2131231040;

  /**
   * findRequiredView throws if an id is absent under source, and castView throws if the view has
   * the wrong type, so a layout missing any of these views fails here rather than later.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view2131231932 = view;
    // Only onTextChanged forwards, and it passes no text, so the target must read the fields
    // itself; the same no-argument callback serves all four edit fields.
    view2131231932TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231932TextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    view2131231933 = view;
    // A debounced listener turns rapid repeated taps into one call; the tapped view is passed on
    // because four clear buttons share onClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    view2131231084 = view;
    view2131231084TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231084TextWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    // Unlike the clear buttons, this button's handler receives no view.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.codeGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    view2131231917 = view;
    view2131231917TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231917TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = Utils.castView(view, R.id.password_clear, "field 'passwordClearV'", ImageView.class);
    view2131231919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    // Icon and text get only a field and no listener, so no private field keeps them for unbind.
    target.changePasswordIcon = Utils.findRequiredViewAsType(source, R.id.change_password_icon, "field 'changePasswordIcon'", ImageView.class);
    target.changePasswordText = Utils.findRequiredViewAsType(source, R.id.change_password_text, "field 'changePasswordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePasswordV' and method 'onChangePassword'");
    target.changePasswordV = Utils.castView(view, R.id.change_password, "field 'changePasswordV'", RelativeLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePassword(v);
      }
    });
    // The fourth edit field reuses onTextChanged, so any of the four fields changing triggers the
    // same check.
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onTextChanged'");
    target.newPassword = Utils.castView(view, R.id.new_password, "field 'newPassword'", EditText.class);
    view2131231822 = view;
    view2131231822TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231822TextWatcher);
    view = Utils.findRequiredView(source, R.id.new_password_clear, "field 'newPasswordClear' and method 'onClear'");
    target.newPasswordClear = Utils.castView(view, R.id.new_password_clear, "field 'newPasswordClear'", ImageView.class);
    view2131231823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    // These four views are field bindings only and have no listeners to remove later.
    target.passwordBox = Utils.findRequiredViewAsType(source, R.id.password_box, "field 'passwordBox'", LinearLayout.class);
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // The tips view gets two listeners whose results come straight from the target. If
    // tipsTouchEvent returns true the touch is consumed, and the view's own touch handling,
    // including its long-click detection, does not run.
    view = Utils.findRequiredView(source, R.id.tips, "field 'tipsV', method 'tipsLongClick', and method 'tipsTouchEvent'");
    target.tipsV = Utils.castView(view, R.id.tips, "field 'tipsV'", TextView.class);
    view2131232381 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.tipsLongClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.tipsTouchEvent(v,event);
      }
    });
    // This view is bound for its click only; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceCountry();
      }
    });
    // The link colour is resolved once, against the context's theme at bind time, and stored as a
    // plain value on the target.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textLink = Utils.getColor(res, theme, R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind; the final step below sets target to null, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields leaves the activity holding no reference to the bound views after
    // unbind.
    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.codeGetV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.changePasswordIcon = null;
    target.changePasswordText = null;
    target.changePasswordV = null;
    target.newPassword = null;
    target.newPasswordClear = null;
    target.passwordBox = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.tipsV = null;

    ((TextView) view2131231932).removeTextChangedListener(view2131231932TextWatcher);
    view2131231932TextWatcher = null;
    view2131231932 = null;
    // Clearing the listener drops the anonymous listener, which holds the target.
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    ((TextView) view2131231084).removeTextChangedListener(view2131231084TextWatcher);
    view2131231084TextWatcher = null;
    view2131231084 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    ((TextView) view2131231917).removeTextChangedListener(view2131231917TextWatcher);
    view2131231917TextWatcher = null;
    view2131231917 = null;
    view2131231919.setOnClickListener(null);
    view2131231919 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    ((TextView) view2131231822).removeTextChangedListener(view2131231822TextWatcher);
    view2131231822TextWatcher = null;
    view2131231822 = null;
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    // The tips view carries two listeners, and each one is cleared separately.
    view2131232381.setOnLongClickListener(null);
    view2131232381.setOnTouchListener(null);
    view2131232381 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;

    // Clearing the target last keeps it available for the steps above and arms the guard for any
    // later call.
    this.target = null;
  }
}
