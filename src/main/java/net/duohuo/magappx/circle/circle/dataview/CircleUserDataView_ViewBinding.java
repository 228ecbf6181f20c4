/*
 * Connects a CircleUserDataView to its layout. Four display views and the row view are looked up
 * and assigned to the target's fields. The row view gets both a tap handler that calls onClick and
 * a long-press handler that calls onLongClick. unbind clears the fields, detaches both listeners
 * and drops the target, and it may be called only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleUserDataView_ViewBinding<T extends CircleUserDataView> implements Unbinder {
  protected T target;

  /**
   * A single reference is enough because the same row view carries both the click and the
   * long-click listener.
   */
  private View itemClickView;

  @UiThread
  public CircleUserDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.fiipperV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
    target.updatecountV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.updatecount, "field 'updatecountV'", TextView.class);
    // If the layout lacks this view, the lookup fails with this description, which names the field
    // and both methods it serves.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV', method 'onClick', and method 'onLongClick'");
    target.itemV = view;
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes the target's answer back so Android knows whether the long press was consumed;
        // when it returns true, no click follows on release.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.fiipperV = null;
    target.updatecountV = null;
    target.itemV = null;

    itemClickView.setOnClickListener(null);
    // Both listeners are removed, because they hold the target and the view may outlive this
    // binding.
    itemClickView.setOnLongClickListener(null);
    itemClickView = null;

    this.target = null;
  }
}
