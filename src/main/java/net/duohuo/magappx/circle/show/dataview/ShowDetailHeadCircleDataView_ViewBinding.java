/*
 * Binds a ShowDetailHeadCircleDataView to its layout. The constructor resolves pic, title, connect
 * and circle_box into the target's fields, and puts a debounced listener on the item view that
 * calls moreClick. unbind nulls those four fields, detaches the listener and clears target, so a
 * second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailHeadCircleDataView_ViewBinding<T extends ShowDetailHeadCircleDataView> implements Unbinder {
  protected T target;

  private View view2131231538;

  @UiThread
  public ShowDetailHeadCircleDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, so a layout without any of these views
    // fails at bind time instead of leaving a null field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    target.boxV = Utils.findRequiredView(source, R.id.circle_box, "field 'boxV'");
    // The item view is not a target field; view2131231538 holds it only so unbind can remove the
    // listener, which captures target.
    view = Utils.findRequiredView(source, R.id.item, "method 'moreClick'");
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.titleV = null;
    target.connectV = null;
    target.boxV = null;

    // Detached before the reference is dropped, so the view no longer keeps target reachable
    // through the listener.
    view2131231538.setOnClickListener(null);
    view2131231538 = null;

    this.target = null;
  }
}
