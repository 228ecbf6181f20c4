/*
 * Binds the views of a UserCollectDataView to the children of an inflated layout and sends taps
 * and long presses on the collect box to the target's handlers. The constructor looks up each
 * required child by id, and ButterKnife's Utils throws if one is missing from the layout. unbind
 * undoes the work in reverse: it clears the target's fields, then detaches the collect box
 * listeners. It can run only once, because a second call finds target null and throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserCollectDataView_ViewBinding<T extends UserCollectDataView> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Kept here because unbind nulls target.collectBoxV before it removes the listeners and still
   * needs the view.
   */
  private View collectBoxView;

  @UiThread
  public UserCollectDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.theme1V = Utils.findRequiredViewAsType(source, R.id.theme1, "field 'theme1V'", TextView.class);
    target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    // The time view's id comes from the core library's R, not the app's.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.sparetimeOneV = Utils.findRequiredViewAsType(source, R.id.sparetimeone, "field 'sparetimeOneV'", TextView.class);
    target.sparetimeTwoV = Utils.findRequiredViewAsType(source, R.id.sparetimetwo, "field 'sparetimeTwoV'", TextView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One lookup serves the field and both handlers; the description string names all three so a
    // missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.collect_box, "field 'collectBoxV', method 'collectBoxClick', and method 'collectBoxOnLongClick'");
    target.collectBoxV = view;
    collectBoxView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls collectBoxClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectBoxClick();
      }
    });
    // The target's return value decides whether the long press is consumed; if it returns false,
    // Android also delivers the click on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.collectBoxOnLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.box1V = null;
    target.box2V = null;
    target.title1V = null;
    target.theme1V = null;
    target.theme2V = null;
    target.title2V = null;
    target.timeV = null;
    target.sparetimeOneV = null;
    target.sparetimeTwoV = null;
    target.userNameV = null;
    target.headV = null;
    target.collectBoxV = null;

    // Listeners are removed so the view no longer holds references to the target after unbinding.
    collectBoxView.setOnClickListener(null);
    collectBoxView.setOnLongClickListener(null);
    collectBoxView = null;

    this.target = null;
  }
}
