/*
 * Binds PicAdDataView's title, tag, picture, main title and ad layout views from source, and sends
 * debounced taps on the ad layout to picAdLayoutV. unbind nulls those fields, removes the listener
 * and clears target.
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
import net.duohuo.core.fresco.FrescoImageView;

public class PicAdDataView_ViewBinding<T extends PicAdDataView> implements Unbinder {
  protected T target;

  private View picAdLayoutView;

  @UiThread
  public PicAdDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // Only the title id comes from the core library's R; the others come from the app's R, and
    // every lookup throws if its view is missing.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.tagV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.mainTitleV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.mainTitle, "field 'mainTitleV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_ad_layout, "field 'picAdLayoutV' and method 'picAdLayoutV'");
    target.picAdLayoutV = view;
    // Kept apart from target.picAdLayoutV so unbind can still detach the listener after clearing
    // the target's field.
    picAdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picAdLayoutV(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.tagV = null;
    target.picV = null;
    target.mainTitleV = null;
    target.picAdLayoutV = null;

    picAdLayoutView.setOnClickListener(null);
    picAdLayoutView = null;

    this.target = null;
  }
}
