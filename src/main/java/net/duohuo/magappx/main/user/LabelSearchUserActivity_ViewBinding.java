/*
 * Looks up the list, the label and the empty-state stub for LabelSearchUserActivity and stores
 * them in its fields. It also makes both the search view and the screen view call screenClick.
 * unbind clears those fields, detaches both listeners and drops the activity; calling it a second
 * time throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LabelSearchUserActivity_ViewBinding<T extends LabelSearchUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, since the activity has no field for either clicked
   * view.
   */
  private View view2131232165;

  private View view2131232155;

  @UiThread
  public LabelSearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing or the view is of another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // Both click targets call the same method, so either tap opens the filter dialog.
    view = Utils.findRequiredView(source, R.id.search, "method 'screenClick'");
    view2131232165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'screenClick'");
    view2131232155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.labelV = null;
    target.stub = null;

    // Removes the listeners through the private copies, which are the only references to these two
    // views.
    view2131232165.setOnClickListener(null);
    view2131232165 = null;
    view2131232155.setOnClickListener(null);
    view2131232155 = null;

    this.target = null;
  }
}
