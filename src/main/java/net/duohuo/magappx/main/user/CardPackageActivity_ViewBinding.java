/*
 * Connects CardPackageActivity's card and ticket views to its toCardList and toTicket methods
 * through debouncing click listeners. Each clicked view is kept in a field so unbind can detach
 * its listener later. unbind works once only, because it clears target, and a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CardPackageActivity_ViewBinding<T extends CardPackageActivity> implements Unbinder {
  protected T target;

  private View view2131230931;

  private View view2131232371;

  @UiThread
  public CardPackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.card is absent from source; the description string names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.card, "method 'toCardList'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket, "method 'toTicket'");
    view2131232371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the views are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131232371.setOnClickListener(null);
    view2131232371 = null;

    this.target = null;
  }
}
