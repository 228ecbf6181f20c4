/*
 * Wires the advert popup's views by looking up the required image and close views in the inflated
 * content. It stores the image in the popup's field and sets click listeners that call imgadClick
 * and adCloseClick. unbind undoes this once; the views are kept in fields so their listeners can
 * be removed.
 */
package net.duohuo.magappx.common.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AdvertPopupWindow_ViewBinding<T extends AdvertPopupWindow> implements Unbinder {
  protected T target;

  private View view2131231508;

  private View view2131231559;

  @UiThread
  public AdvertPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgadV' and method 'imgadClick'");
    target.imgadV = Utils.castView(view, R.id.img_ad, "field 'imgadV'", FrescoImageView.class);
    view2131231508 = view;
    // The debouncing listener drops a second click arriving in the same moment, so the link is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_ad, "method 'adCloseClick'");
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.adCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgadV = null;

    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;

    this.target = null;
  }
}
