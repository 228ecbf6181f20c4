/*
 * Wires a SettingActivity's views and click handlers from a root view. The constructor looks up
 * each required view by id, stores it into the matching activity field where one exists, and
 * attaches a debouncing click listener that forwards to an activity method. It also keeps its own
 * reference to each of the eleven clickable views, so unbind can detach their listeners later.
 * unbind works once: it nulls the activity's view fields, removes every listener and clears
 * target, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * This and the other private View fields hold the clickable views only so unbind can remove
   * their listeners, including about, cooperation, privacy, account security and info alert, which
   * have no field on the activity.
   */
  private View clearCacheView;

  private View avatarLayoutView;

  private View logoutView;

  private View chatRecordView;

  private View browseRecordsView;

  private View cleanExitView;

  private View aboutLayoutView;

  private View cooperationLayoutView;

  private View privacySettingLayoutView;

  private View accountSecurityLayoutView;

  private View infoAlertLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not a TextView, Butterknife fails, and the quoted
    // description names the field in that error.
    target.cacheSizeV = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeV'", TextView.class);
    target.versionV = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheV' and method 'clearCacheClick'");
    target.clearCacheV = view;
    clearCacheView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs clearCacheClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only clear cache, privacy, account security and info alert pass the clicked view on; the
        // other handlers take no argument.
        target.clearCacheClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutV' and method 'logoutClick'");
    target.logoutV = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    // loginLayoutV and, further down, headV and lineV are bound as fields only, with no click
    // handler.
    target.loginLayoutV = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayoutV'");
    view = Utils.findRequiredView(source, R.id.chat_record_item, "field 'chatRecordV' and method 'clearChatrecordClick'");
    target.chatRecordV = view;
    chatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatrecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records, "field 'browseRecordsView' and method 'browseRecordsClick'");
    target.browseRecordsView = view;
    browseRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordsClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    view = Utils.findRequiredView(source, R.id.clean_exit, "field 'cleanExitV' and method 'cleanExitClick'");
    // The view is found as a plain View and then cast to TextView for the field, while the
    // listener and the kept reference use the uncast view.
    target.cleanExitV = Utils.castView(view, R.id.clean_exit, "field 'cleanExitV'", TextView.class);
    cleanExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanExitClick();
      }
    });
    // Bound for its click method only; the activity gets no field for it, so aboutLayoutView is
    // the only reference.
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutLayoutClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_layout, "method 'cooperationLayoutClick'");
    cooperationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperationLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settinglayout, "method 'privacySettingLayoutClick'");
    privacySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_securitylayout, "method 'accountSecurityLayoutClick'");
    accountSecurityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSecurityLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_alertlayout, "method 'infoAlertLayoutClick'");
    infoAlertLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAlertLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields keeps it from holding views after unbind.
    target.cacheSizeV = null;
    target.versionV = null;
    target.clearCacheV = null;
    target.avatarLayoutV = null;
    target.logoutV = null;
    target.loginLayoutV = null;
    target.chatRecordV = null;
    target.browseRecordsView = null;
    target.headV = null;
    target.lineV = null;
    target.cleanExitV = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    chatRecordView.setOnClickListener(null);
    chatRecordView = null;
    browseRecordsView.setOnClickListener(null);
    browseRecordsView = null;
    cleanExitView.setOnClickListener(null);
    cleanExitView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    cooperationLayoutView.setOnClickListener(null);
    cooperationLayoutView = null;
    privacySettingLayoutView.setOnClickListener(null);
    privacySettingLayoutView = null;
    accountSecurityLayoutView.setOnClickListener(null);
    accountSecurityLayoutView = null;
    infoAlertLayoutView.setOnClickListener(null);
    infoAlertLayoutView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
