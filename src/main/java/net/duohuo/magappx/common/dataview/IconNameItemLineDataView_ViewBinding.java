/*
 * Binds an IconNameItemLineDataView to its layout. icon, name and info are looked up under source
 * and stored as typed fields, while item_view is bound only for its click, which calls onClick
 * through a debouncing listener. That view is held in a private field so unbind can detach the
 * listener; unbind clears the three fields and throws if run twice.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class IconNameItemLineDataView_ViewBinding<T extends IconNameItemLineDataView> implements Unbinder {
  protected T target;

  private View view2131231553;

  @UiThread
  public IconNameItemLineDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here R is the core library's R, so icon and info use core ids while name and item_view use
    // the app's.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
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
    target.infoV = null;

    // item_view has no target field, so this private reference is the only way to reach it for
    // removing the listener.
    view2131231553.setOnClickListener(null);
    view2131231553 = null;

    this.target = null;
  }
}
