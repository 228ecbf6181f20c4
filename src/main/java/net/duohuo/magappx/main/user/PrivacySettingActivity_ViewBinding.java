/*
 * Binds the views of a PrivacySettingActivity's layout to its fields and click handlers. The
 * constructor looks up each view by id in the source view, assigns the typed views to the target's
 * fields, and attaches debouncing click listeners that forward to the target's methods. The five
 * visibility layouts all call setSeeClick with the tapped view, and the four time layouts all call
 * setActivityRoleClick. The same four time layouts are also collected, together with their icons,
 * into two arrays. unbind undoes all of this once, clearing fields, listeners and the target
 * reference.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * The type parameter lets the same binding serve PrivacySettingActivity or a subclass, with fields
 * assigned on the concrete target.
 */
public class PrivacySettingActivity_ViewBinding<T extends PrivacySettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as "already unbound".
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept in a field like this one, so unbind can remove
   * exactly those listeners later.
   */
  private View view2131230953;

  private View view2131230892;

  private View view2131232194;

  private View view2131230812;

  private View view2131231263;

  private View view2131230858;

  private View view2131231223;

  private View view2131230807;

  private View view2131232332;

  private View view2131231754;

  private View view2131232672;

  @UiThread
  public PrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and given a click handler, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.chat_apply, "field 'chatApplyV' and method 'chatApplyClick'");
    target.chatApplyV = Utils.castView(view, R.id.chat_apply, "field 'chatApplyV'", ToggleButton.class);
    view2131230953 = view;
    // The Butter Knife debouncing listener suppresses rapid repeat clicks, so a double tap does
    // not run chatApplyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blackClick'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", LinearLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    // These five icons only get fields and no listeners; the activity changes them itself, while
    // taps are handled on the matching layouts below.
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    // Only a handler is bound here and no field, so this stored reference exists solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    view2131232194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one handler can tell which of the five visibility
        // layouts was tapped.
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    // allLayout is looked up here for its listener and again in the timeLayoutVs array below; both
    // lookups return the same view.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'setActivityRoleClick'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tendDayLayout, "method 'setActivityRoleClick'");
    view2131232332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLayout, "method 'setActivityRoleClick'");
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'setActivityRoleClick'");
    view2131232672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    // Both arrays list their views in the same order (all, ten days, month, year), so index i in
    // timeIconVs lines up with index i in timeLayoutVs.
    target.timeIconVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.tenDayIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.monthIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.yearIcon, "field 'timeIconVs'"));
    target.timeLayoutVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.tendDayLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.monthLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.yearLayout, "field 'timeLayoutVs'"));
  }

  /**
   * Subclasses that override unbind must call this version, or fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.chatApplyV = null;
    target.blacklistLayout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    target.timeIconVs = null;
    target.timeLayoutVs = null;

    // Listeners capture target, so each one is removed before its view reference is dropped.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131232194.setOnClickListener(null);
    view2131232194 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131232332.setOnClickListener(null);
    view2131232332 = null;
    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131232672.setOnClickListener(null);
    view2131232672 = null;

    this.target = null;
  }
}
