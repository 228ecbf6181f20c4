/*
 * Binds SendApplyActivity's two text views to its fields and the finish button's click to onClick,
 * and undoes both in unbind. Only the button is also kept privately, since it is the only view
 * whose listener must be detached later.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SendApplyActivity_ViewBinding<T extends SendApplyActivity> implements Unbinder {
  protected T target;

  private View view2131231284;

  @UiThread
  public SendApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // The finish button has no field on the target, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null once the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contentV = null;
    target.desV = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;

    this.target = null;
  }
}
