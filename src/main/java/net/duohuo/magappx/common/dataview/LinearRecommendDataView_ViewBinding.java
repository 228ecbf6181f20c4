/*
 * Binds LinearRecommendDataView's title and more views and sends debounced taps on more to toMore.
 * unbind clears these fields, removes the listener and throws if called a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class LinearRecommendDataView_ViewBinding<T extends LinearRecommendDataView> implements Unbinder {
  protected T target;

  private View moreView;

  @UiThread
  public LinearRecommendDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // The title id comes from the core library's R while more comes from the app's R, so the
    // inflated layout must contain ids from both resource sets or the lookup throws.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'moreV' and method 'toMore'");
    target.moreV = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.moreV = null;

    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
