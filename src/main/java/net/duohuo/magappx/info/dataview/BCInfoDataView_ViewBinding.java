/*
 * Connects a BCInfoDataView to its inflated layout. The constructor finds each required view in
 * source, assigns it to the matching field of target, and attaches a debounced click listener on
 * the box that calls infoItemClick. unbind reverses this by clearing the fields and the listener,
 * and works only once.
 */
package net.duohuo.magappx.info.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCInfoDataView_ViewBinding<T extends BCInfoDataView> implements Unbinder {
  protected T target;

  private View view2131230906;

  @UiThread
  public BCInfoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source or the view has the wrong type.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    // The box is fetched untyped once, cast for boxV, and kept in view2131230906 so that unbind
    // can detach its listener later.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'infoItemClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredView(source, R.id.bancheng_pic_box, "field 'picBoxV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.titleV = null;
    target.fromV = null;
    target.clickV = null;
    target.boxV = null;
    target.picBoxV = null;

    // The listener is removed before the reference is dropped, so the box no longer holds target
    // through the anonymous listener.
    view2131230906.setOnClickListener(null);
    view2131230906 = null;

    this.target = null;
  }
}
