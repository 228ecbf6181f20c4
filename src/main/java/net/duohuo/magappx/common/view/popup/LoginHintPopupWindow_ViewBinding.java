/*
 * Connects the login hint popup to its layout. The box view is stored in boxV, and the open button
 * gets a debouncing click listener that calls openAndCloseClick with the clicked view. unbind
 * clears both and may run only once.
 */
package net.duohuo.magappx.common.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LoginHintPopupWindow_ViewBinding<T extends LoginHintPopupWindow> implements Unbinder {
  protected T target;

  private View view2131231862;

  @UiThread
  public LoginHintPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so both views must exist in the inflated
    // layout.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    view = Utils.findRequiredView(source, R.id.open, "method 'openAndCloseClick'");
    view2131231862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openAndCloseClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;

    view2131231862.setOnClickListener(null);
    view2131231862 = null;

    this.target = null;
  }
}
