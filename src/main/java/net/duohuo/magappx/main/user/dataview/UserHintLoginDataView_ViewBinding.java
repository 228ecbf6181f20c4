/*
 * Connects the "more" button of a UserHintLoginDataView's layout to its moreClick handler, and
 * unbind removes that listener once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHintLoginDataView_ViewBinding<T extends UserHintLoginDataView> implements Unbinder {
  protected T target;

  private View moreView;

  @UiThread
  public UserHintLoginDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // The target has no field for this view; it is kept here only so unbind can detach the click
    // listener.
    moreView = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    moreView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener stops the view from holding the target after unbinding.
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
