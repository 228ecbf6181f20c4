/*
 * Connects an IconTextDataView to its inflated layout. The constructor looks up each required view
 * in source and stores it on the target's fields. It also routes taps on the left and right boxes
 * to the target's click methods, and unbind reverses all of this. The two clicked views are also
 * kept here so their listeners can be removed later, and because target is cleared at the end of
 * unbind, a second call throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconTextDataView_ViewBinding<T extends IconTextDataView> implements Unbinder {
  protected T target;

  private View leftBoxV;

  private View rightBoxV;

  @UiThread
  public IconTextDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    View view;
    // The lookup throws if the id is missing, so the layout must contain both left_box and
    // right_box.
    view = Utils.findRequiredView(source, R.id.left_box, "method 'leftBoxClick'");
    leftBoxV = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // reaches leftBoxClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_box, "method 'rightBoxClick'");
    rightBoxV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBoxClick(p0);
      }
    });
    // Each array holds the left view at index 0 and the right view at index 1. The contents and
    // dess arrays follow the same order, so one index addresses one side across all three arrays.
    target.icons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icons'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icons'", FrescoImageView.class));
    target.contents = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.content_left, "field 'contents'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contents'", TextView.class));
    target.dess = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.des_left, "field 'dess'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.des_right, "field 'dess'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;
    target.icons = null;
    target.contents = null;
    target.dess = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the target.
    leftBoxV.setOnClickListener(null);
    leftBoxV = null;
    rightBoxV.setOnClickListener(null);
    rightBoxV = null;

    this.target = null;
  }
}
