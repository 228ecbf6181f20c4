/*
 * Connects a CommentDataView to the views of one inflated comment layout. The constructor looks up
 * each required view under source and stores it in the target's fields. It also hooks clicks on
 * seven views to target methods through debouncing listeners, and keeps those seven views in
 * private fields. unbind must come after the constructor and only once: it clears the target's
 * view fields, removes those seven listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentDataView_ViewBinding<T extends CommentDataView> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131230829;

  private View view2131230832;

  private View view2131231755;

  private View view2131231131;

  private View view2131231553;

  private View view2131232091;

  private View view2131231071;

  @UiThread
  public CommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method in that error. Both the count text and the icon call onZan, so either one
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230829 = view;
    // DebouncingOnClickListener drops clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap normally reaches onZan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // Unlike the two onZan views, onClick receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time id comes from the core library's R class, not the app's, so the layout must contain
    // that core id or this lookup throws.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // The content text and the whole item view below both route to itemClick with the clicked
    // view, so itemClick gets whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", TextView.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // replyLzlBox is kept as a plain View, with no cast.
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // reply_icon and click_number are bound only for their clicks; no target field holds them,
    // only the private fields here.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // The array order is fixed: index 0 is reply_lzl_first and index 1 is reply_lzl_second.
    target.replyLzLs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // Colours are resolved once with the source view's theme and stored as ints on the target;
    // unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.moreV = null;
    target.timeV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyBoxV = null;
    target.contentV = null;
    target.replyLzlBox = null;
    target.itemV = null;
    target.replyLzLs = null;

    // Listeners are removed from exactly the seven views that got one in the constructor.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;

    this.target = null;
  }
}
