/*
 * Binds the two @BindView fields of UserInfoActivity, user_head_box and user_component_box, from
 * the source view onto the target. unbind nulls both fields and throws IllegalStateException if it
 * is called again after the target was cleared.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in the error message.
    target.userHeadBox = Utils.findRequiredView(source, R.id.user_head_box, "field 'userHeadBox'");
    target.userComponentBoxV = Utils.findRequiredViewAsType(source, R.id.user_component_box, "field 'userComponentBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHeadBox = null;
    target.userComponentBoxV = null;

    this.target = null;
  }
}
