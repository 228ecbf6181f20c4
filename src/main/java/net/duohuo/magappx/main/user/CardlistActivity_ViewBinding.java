/*
 * Finds each view CardlistActivity needs in the source view and assigns it to the matching field.
 * text_left and text_right are connected to clickTextLeft and clickTextRight through debouncing
 * listeners. The two clickable views are also kept here so unbind can remove their listeners.
 * unbind nulls every bound field on the target and throws IllegalStateException if it is called a
 * second time.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CardlistActivity_ViewBinding<T extends CardlistActivity> implements Unbinder {
  protected T target;

  private View view2131232349;

  private View view2131232351;

  @UiThread
  public CardlistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from source, and findRequiredViewAsType also
    // checks that listview is a MagListView.
    target.columnLayoutV = Utils.findRequiredView(source, R.id.column_layout, "field 'columnLayoutV'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.text_left, "field 'textLeftV' and method 'clickTextLeft'");
    // The same looked-up view serves both as the textLeftV field and as the click source, so it is
    // cast to TextView here.
    target.textLeftV = Utils.castView(view, R.id.text_left, "field 'textLeftV'", TextView.class);
    view2131232349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextLeft();
      }
    });
    target.listLineLeftV = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeftV'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRightV' and method 'clickTextRight'");
    target.textRightV = Utils.castView(view, R.id.text_right, "field 'textRightV'", TextView.class);
    view2131232351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextRight();
      }
    });
    target.listLineRightV = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRightV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the target's references to these views once the bindings are
    // released.
    target.columnLayoutV = null;
    target.listV = null;
    target.textLeftV = null;
    target.listLineLeftV = null;
    target.textRightV = null;
    target.listLineRightV = null;

    // The listeners are removed before the stored views are dropped, so they can no longer call
    // into the target.
    view2131232349.setOnClickListener(null);
    view2131232349 = null;
    view2131232351.setOnClickListener(null);
    view2131232351 = null;

    this.target = null;
  }
}
