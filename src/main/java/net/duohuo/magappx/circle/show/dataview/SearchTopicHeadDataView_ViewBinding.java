/*
 * Connects SearchTopicHeadDataView to its inflated layout, taking the icon, info and title ids
 * from the core library's R and the name and item ids from the app's R, matching the view's
 * annotations. The item view is both a target field and the click source for onClick. unbind
 * clears both once, and a second unbind throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class SearchTopicHeadDataView_ViewBinding<T extends SearchTopicHeadDataView> implements Unbinder {
  protected T target;

  private View itemViewClick;

  @UiThread
  public SearchTopicHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    View view;
    // The debouncing listener forwards to onClick, which itself ignores the click when no data or
    // listener is set.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    itemViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.titleV = null;
    target.itemV = null;

    // The listener captures target, so removing it leaves no layout view holding the data view
    // after unbind.
    itemViewClick.setOnClickListener(null);
    itemViewClick = null;

    this.target = null;
  }
}
