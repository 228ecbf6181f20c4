/*
 * Connects NewPostSquareDataView to its inflated layout. The constructor looks up each view by id,
 * writes it into the target's package-private fields, and installs ButterKnife's debouncing click
 * listeners that forward to the target's share and cancel methods. The private fields keep the
 * clicked views so unbind can detach their listeners. unbind clears the target's view fields and
 * listeners and then drops the target, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NewPostSquareDataView_ViewBinding<T extends NewPostSquareDataView> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  private View circleFriendClick;
  private View wxFriendClick;
  private View qqClick;
  private View qqZoneClick;
  private View sinaClick;
  private View cancelButtonClick;

  @UiThread
  public NewPostSquareDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    circleFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    wxFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    qqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    qqZoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    sinaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    // These two views get fields but no click handler.
    target.shareTitltView = Utils.findRequiredView(source, R.id.share_titlt_view, "field 'shareTitltView'");
    target.shareIconView = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    // The cancel view is kept only for its listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareTitltView = null;
    target.shareIconView = null;

    // Each listener captures target, so clearing them drops the layout views' references to the
    // data view.
    circleFriendClick.setOnClickListener(null);
    circleFriendClick = null;
    wxFriendClick.setOnClickListener(null);
    wxFriendClick = null;
    qqClick.setOnClickListener(null);
    qqClick = null;
    qqZoneClick.setOnClickListener(null);
    qqZoneClick = null;
    sinaClick.setOnClickListener(null);
    sinaClick = null;
    cancelButtonClick.setOnClickListener(null);
    cancelButtonClick = null;

    this.target = null;
  }
}
