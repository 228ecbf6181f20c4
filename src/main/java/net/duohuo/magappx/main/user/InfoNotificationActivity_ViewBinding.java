/*
 * Connects the InfoNotificationActivity screen to eleven ToggleButtons from its layout and sends
 * their clicks back into the activity. The constructor looks up each button by id, stores it in
 * the matching activity field, keeps its own reference to it and attaches a debouncing click
 * listener. unbind later undoes all of this. Three buttons call their own handlers (infoPushClick,
 * privacyChatClick, weatherPushClick). The other eight all call onChange with the clicked view, so
 * that handler has to tell them apart by the view it receives.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Holds the activity only between construction and unbind. The type parameter lets a subclass of
 * the activity use the same bindings.
 */
public class InfoNotificationActivity_ViewBinding<T extends InfoNotificationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind checks it for null to refuse a second
   * call.
   */
  protected T target;

  /**
   * Each private View field keeps one clicked button, eleven in all. unbind uses these copies to
   * detach listeners after the activity's own fields have been nulled.
   */
  private View view2131231519;

  private View view2131232014;

  private View view2131232649;

  private View view2131231113;

  private View view2131230855;

  private View view2131230846;

  private View view2131232008;

  private View view2131231342;

  private View view2131231031;

  private View view2131231413;

  private View view2131231752;

  @UiThread
  public InfoNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. Its value is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.info_push, "field 'infoPushV' and method 'infoPushClick'");
    target.infoPushV = Utils.castView(view, R.id.info_push, "field 'infoPushV'", ToggleButton.class);
    view2131231519 = view;
    // DebouncingOnClickListener drops extra taps that come in quick succession, so a fast double
    // tap on a toggle runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_chat, "field 'privacyChatV' and method 'privacyChatClick'");
    target.privacyChatV = Utils.castView(view, R.id.privacy_chat, "field 'privacyChatV'", ToggleButton.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_notify, "field 'weatherNotify' and method 'weatherPushClick'");
    target.weatherNotify = Utils.castView(view, R.id.weather_notify, "field 'weatherNotify'", ToggleButton.class);
    view2131232649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weatherPushClick();
      }
    });
    // From here on every button calls the shared onChange and passes the clicked view. The three
    // buttons above call their own handlers with no argument.
    view = Utils.findRequiredView(source, R.id.comment_notify, "field 'commentNotify' and method 'onChange'");
    target.commentNotify = Utils.castView(view, R.id.comment_notify, "field 'commentNotify'", ToggleButton.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_notify, "field 'attentionNotify' and method 'onChange'");
    target.attentionNotify = Utils.castView(view, R.id.attention_notify, "field 'attentionNotify'", ToggleButton.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_notify, "field 'attNotify' and method 'onChange'");
    target.attNotify = Utils.castView(view, R.id.at_notify, "field 'attNotify'", ToggleButton.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praice_notify, "field 'praiceNotify' and method 'onChange'");
    target.praiceNotify = Utils.castView(view, R.id.praice_notify, "field 'praiceNotify'", ToggleButton.class);
    view2131232008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_notify, "field 'friendNotify' and method 'onChange'");
    target.friendNotify = Utils.castView(view, R.id.friend_notify, "field 'friendNotify'", ToggleButton.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatapply_notify, "field 'chatapplyNotify' and method 'onChange'");
    target.chatapplyNotify = Utils.castView(view, R.id.chatapply_notify, "field 'chatapplyNotify'", ToggleButton.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notify, "field 'groupNotify' and method 'onChange'");
    target.groupNotify = Utils.castView(view, R.id.group_notify, "field 'groupNotify'", ToggleButton.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_notify, "field 'moneyNotify' and method 'onChange'");
    target.moneyNotify = Utils.castView(view, R.id.money_notify, "field 'moneyNotify'", ToggleButton.class);
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
  }

  /**
   * Clears the eleven activity fields first, then removes each click listener so the views stop
   * holding listeners that reference the activity, and finally drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoPushV = null;
    target.privacyChatV = null;
    target.weatherNotify = null;
    target.commentNotify = null;
    target.attentionNotify = null;
    target.attNotify = null;
    target.praiceNotify = null;
    target.friendNotify = null;
    target.chatapplyNotify = null;
    target.groupNotify = null;
    target.moneyNotify = null;

    // Uses the private copies, because the activity fields were just set to null.
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131232649.setOnClickListener(null);
    view2131232649 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131232008.setOnClickListener(null);
    view2131232008 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;

    // Cleared last; every later unbind call throws.
    this.target = null;
  }
}
