/*
 * Binds a ShowCommentDetailChoiceDataView to its layout. The constructor resolves eight required
 * child views into the target's fields, attaches one debounced listener on orderlayout that calls
 * onSeclectOrder, and resolves three theme-aware colors. Poster and hot are bound only as fields
 * with no listeners, so tapping them triggers nothing through this binder. unbind nulls the view
 * fields, detaches the single listener and clears target, and it throws if called again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowCommentDetailChoiceDataView_ViewBinding<T extends ShowCommentDetailChoiceDataView> implements Unbinder {
  protected T target;

  private View view2131231876;

  @UiThread
  public ShowCommentDetailChoiceDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.posterV = Utils.findRequiredViewAsType(source, R.id.poster, "field 'posterV'", TextView.class);
    target.hotlineV = Utils.findRequiredView(source, R.id.hotline, "field 'hotlineV'");
    target.orderlineV = Utils.findRequiredView(source, R.id.orderline, "field 'orderlineV'");
    target.orderV = Utils.findRequiredViewAsType(source, R.id.order, "field 'orderV'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.ordericonV = Utils.findRequiredViewAsType(source, R.id.ordericon, "field 'ordericonV'", ImageView.class);
    target.hoticonV = Utils.findRequiredViewAsType(source, R.id.hoticon, "field 'hoticonV'", ImageView.class);
    // comment_hint is required, so the inflated layout must contain it or binding throws at this
    // line.
    target.commentHintV = Utils.findRequiredViewAsType(source, R.id.comment_hint, "field 'commentHintV'", TextView.class);
    // orderlayout is kept only in view2131231876 so unbind can remove its listener; no target
    // field points at it.
    view = Utils.findRequiredView(source, R.id.orderlayout, "method 'onSeclectOrder'");
    view2131231876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeclectOrder();
      }
    });
    // Colors resolve against the source view's context and theme; unbind does not touch these int
    // fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.posterV = null;
    target.hotlineV = null;
    target.orderlineV = null;
    target.orderV = null;
    target.hotV = null;
    target.ordericonV = null;
    target.hoticonV = null;
    target.commentHintV = null;

    // The listener captures target, so it is removed before the reference is dropped.
    view2131231876.setOnClickListener(null);
    view2131231876 = null;

    this.target = null;
  }
}
