/*
 * Binds ShowMultipleFragment's six view fields by id and attaches one debounced click on navi_bar
 * that calls naviBarClick. unbind clears those fields, detaches the listener and drops the target,
 * and throws if called again.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowMultipleFragment_ViewBinding<T extends ShowMultipleFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View naviBarView;

  @UiThread
  public ShowMultipleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // navi_action, floatButton and navi_action_third are bound as plain fields with no listeners,
    // unlike ShowListFragment_ViewBinding, which also routes their clicks.
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    naviBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; the check keeps a second unbind from
    // touching the nulled naviBarView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    naviBarView.setOnClickListener(null);
    naviBarView = null;

    this.target = null;
  }
}
