/*
 * Binds a ShotVideoActivity to the views under a given root. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that call activity methods. It then reads two color values from the resources. Each view that
 * gets a listener is also kept in a private field here, so that unbind can detach that listener
 * later. unbind nulls the 36 view fields it set on the activity, removes every listener and drops
 * the target, but leaves the two colors in place; a second call throws.
 */
package net.duohuo.magappx.video.videorecord;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

/**
 * T accepts ShotVideoActivity or any subclass of it. target stays set from the constructor until
 * unbind, which uses a null target to detect that bindings were already cleared.
 */
public class ShotVideoActivity_ViewBinding<T extends ShotVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener. Views that are only
   * assigned to activity fields are not kept here, since unbind only needs these to remove
   * listeners.
   */
  private View view2131231188;

  private View view2131231300;

  private View view2131231122;

  private View view2131230871;

  private View view2131230872;

  private View view2131231277;

  private View view2131231281;

  private View view2131231082;

  private View view2131232611;

  private View view2131231149;

  private View view2131231150;

  private View view2131232141;

  private View view2131232299;

  private View view2131232259;

  private View view2131231831;

  private View view2131231265;

  private View view2131232297;

  /**
   * Every lookup under source is required: a missing id throws at once with the description
   * string, which names the field and/or method that needed it. A layout without one of these
   * views therefore fails here, not later through a null field.
   */
  @UiThread
  public ShotVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each listener-bearing id. The view is written to the target
    // field, remembered in a binder field, and then given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.delete_video, "field 'mDeleteBtn' and method 'deleteVideoClick'");
    target.mDeleteBtn = view;
    view2131231188 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled. Rapid repeated taps therefore reach deleteVideoClick once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_lamp, "field 'mSwitchFlashBtn' and method 'onClickSwitchFlash'");
    target.mSwitchFlashBtn = view;
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike deleteVideoClick, onClickSwitchFlash receives the clicked view. Each handler is
        // called with the exact signature the activity declares.
        target.onClickSwitchFlash(p0);
      }
    });
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    target.rlbuttonV = Utils.findRequiredView(source, R.id.video_camera_slider, "field 'rlbuttonV'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_camera_progress, "field 'progressBar'", CircleProgressBar.class);
    // For typed fields, the untyped View is kept for the listener field. The activity field gets
    // the result of castView, which throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.concat, "field 'mConcatBtn' and method 'concatClick'");
    target.mConcatBtn = Utils.castView(view, R.id.concat, "field 'mConcatBtn'", ImageView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
    target.shotTimeV = Utils.findRequiredViewAsType(source, R.id.shot_time, "field 'shotTimeV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beauty_icon, "field 'beautyIconV' and method 'onClickBeauty'");
    target.beautyIconV = Utils.castView(view, R.id.beauty_icon, "field 'beautyIconV'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    // beauty_text and beauty_icon both route to onClickBeauty. Each passes itself as p0, so the
    // handler receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.beauty_text, "field 'beautyTextV' and method 'onClickBeauty'");
    target.beautyTextV = Utils.castView(view, R.id.beauty_text, "field 'beautyTextV'", TextView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeauty(p0);
      }
    });
    // The filter icon and filter text form the same kind of pair as the beauty views. Both call
    // onClickFilter with the clicked view.
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIconV' and method 'onClickFilter'");
    target.filterIconV = Utils.castView(view, R.id.filter_icon, "field 'filterIconV'", ImageView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'onClickFilter'");
    target.filterTextV = Utils.castView(view, R.id.filter_text, "field 'filterTextV'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    // From here the views are plain field bindings with no listener. findRequiredViewAsType finds
    // each view and casts it in one step, throwing on a wrong class just as castView does.
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
    target.allSpeedV = Utils.findRequiredView(source, R.id.ll_speed, "field 'allSpeedV'");
    target.superSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_slow_speed_text, "field 'superSlowSpeedV'", TextView.class);
    target.slowSpeedV = Utils.findRequiredViewAsType(source, R.id.slow_speed_text, "field 'slowSpeedV'", TextView.class);
    target.normalSpeedV = Utils.findRequiredViewAsType(source, R.id.normal_speed_text, "field 'normalSpeedV'", TextView.class);
    target.fastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.fast_speed_text, "field 'fastSlowSpeedV'", TextView.class);
    target.superfastSlowSpeedV = Utils.findRequiredViewAsType(source, R.id.super_fast_speed_text, "field 'superfastSlowSpeedV'", TextView.class);
    target.bgViewWhite = Utils.findRequiredView(source, R.id.bg_view_white, "field 'bgViewWhite'");
    // closev is stored as an untyped View, so no cast is done. Only its click is forwarded, to
    // closeClick.
    view = Utils.findRequiredView(source, R.id.close, "field 'closev' and method 'closeClick'");
    target.closev = view;
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    target.topItemV = Utils.findRequiredView(source, R.id.top_item, "field 'topItemV'");
    target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    target.topItemRightV = Utils.findRequiredView(source, R.id.top_item_right, "field 'topItemRightV'");
    view = Utils.findRequiredView(source, R.id.video_shot_icon_suspend, "field 'videoShotIconSuspendV' and method 'videoShotIconSuspendClick'");
    target.videoShotIconSuspendV = view;
    view2131232611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoShotIconSuspendClick();
      }
    });
    target.videoShotIconV = Utils.findRequiredViewAsType(source, R.id.video_shot_icon, "field 'videoShotIconV'", ImageView.class);
    target.countDownImgV = Utils.findRequiredViewAsType(source, R.id.count_down_img, "field 'countDownImgV'", ImageView.class);
    target.timeviewV = Utils.findRequiredView(source, R.id.time_view, "field 'timeviewV'");
    // The id here comes from net.duohuo.core.R instead of the app's R. The lookup therefore
    // depends on that resource id being present under source.
    target.countDowntimeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'countDowntimeV'", TextView.class);
    target.videoCameraTip = Utils.findRequiredViewAsType(source, R.id.video_camera_tip, "field 'videoCameraTip'", TextView.class);
    target.countDownTextV = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextV'", TextView.class);
    target.flashLampTextV = Utils.findRequiredViewAsType(source, R.id.flash_lamp_text, "field 'flashLampTextV'", TextView.class);
    target.rotateTextV = Utils.findRequiredViewAsType(source, R.id.rotate_text, "field 'rotateTextV'", TextView.class);
    target.rlView = Utils.findRequiredView(source, R.id.rl_button, "field 'rlView'");
    target.countDownViewV = Utils.findRequiredView(source, R.id.count_down_view, "field 'countDownViewV'");
    // count_down and count_down_btn_view bind a method but no activity field. The binder field is
    // the only reference kept, and exists so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.count_down, "method 'countDownClick'");
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down_btn_view, "method 'countDownViewClick'");
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countDownViewClick();
      }
    });
    // rotate forwards the clicked view to onClickSwitchCamera. Its label rotateTextV was bound
    // earlier as a separate field with no listener.
    view = Utils.findRequiredView(source, R.id.rotate, "method 'onClickSwitchCamera'");
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchCamera(p0);
      }
    });
    // All five speed views call the same onSpeedClicked with the clicked view as argument, so the
    // handler can tell the speeds apart by that view. Their labels (superSlowSpeedV and the
    // others) were bound above as fields only.
    view = Utils.findRequiredView(source, R.id.super_slow_speed, "method 'onSpeedClicked'");
    view2131232299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slow_speed, "method 'onSpeedClicked'");
    view2131232259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_speed, "method 'onSpeedClicked'");
    view2131231831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_speed, "method 'onSpeedClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_fast_speed, "method 'onSpeedClicked'");
    view2131232297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClicked(p0);
      }
    });
    // Colors are resolved through the context and theme of source. Utils.getColor can then use the
    // theme when it reads the color.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // white and short_red receive resolved color ints rather than resource ids. unbind does not
    // reset them, so they keep their values after unbinding.
    target.white = Utils.getColor(res, theme, R.color.white);
    target.short_red = Utils.getColor(res, theme, R.color.short_red);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the bound views. Any code that reads
    // them after unbind sees null, not a detached view.
    target.mDeleteBtn = null;
    target.mSwitchFlashBtn = null;
    target.preview = null;
    target.mSectionProgressBar = null;
    target.rlbuttonV = null;
    target.progressBar = null;
    target.mConcatBtn = null;
    target.shotTimeV = null;
    target.beautyIconV = null;
    target.beautyTextV = null;
    target.filterIconV = null;
    target.filterTextV = null;
    target.mFocusIndicator = null;
    target.allSpeedV = null;
    target.superSlowSpeedV = null;
    target.slowSpeedV = null;
    target.normalSpeedV = null;
    target.fastSlowSpeedV = null;
    target.superfastSlowSpeedV = null;
    target.bgViewWhite = null;
    target.closev = null;
    target.topItemV = null;
    target.rightItemV = null;
    target.bottomItemV = null;
    target.topItemRightV = null;
    target.videoShotIconSuspendV = null;
    target.videoShotIconV = null;
    target.countDownImgV = null;
    target.timeviewV = null;
    target.countDowntimeV = null;
    target.videoCameraTip = null;
    target.countDownTextV = null;
    target.flashLampTextV = null;
    target.rotateTextV = null;
    target.rlView = null;
    target.countDownViewV = null;

    // Each anonymous listener captures the final target from the constructor. Clearing the
    // listener stops these views from keeping the activity reachable, and nulling the binder field
    // then drops the view itself.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131232611.setOnClickListener(null);
    view2131232611 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131232299.setOnClickListener(null);
    view2131232299 = null;
    view2131232259.setOnClickListener(null);
    view2131232259 = null;
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232297.setOnClickListener(null);
    view2131232297 = null;

    // This is done last because the steps above go through the local copy. Setting it arms the
    // already-cleared check for any later call.
    this.target = null;
  }
}
