/*
 * Binds a UserHomeActivity's views from the source view. The constructor looks up each required
 * view by id, stores it on the target's fields, and attaches debounced click listeners that
 * forward to the target's handlers. It also reads the grey_bg colour from the theme. The four
 * clicked views are kept in this object so that unbind can detach their listeners. unbind clears
 * everything, and a second call throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHomeActivity_ViewBinding<T extends UserHomeActivity> implements Unbinder {
  protected T target;

  private View view2403;

  private View view2400;

  private View view13e8;

  private View view21c3;

  @UiThread
  public UserHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.attentionChatLayoutV = Utils.findRequiredView(source, R.id.attention_chat_layout, "field 'attentionChatLayoutV'");
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    // edit_layout serves as both a field and a click source, so the single lookup is kept in
    // view2403 and is also assigned to target.editlayoutV.
    view2403 = Utils.findRequiredView(source, R.id.edit_layout, "field 'editlayoutV' and method 'onEdit'");
    target.editlayoutV = view2403;
    view2403.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    target.framelayoutV = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'framelayoutV'", FrameLayout.class);
    // gift_layout is looked up only for its click handler, so the target gets no field for it.
    view2400 = Utils.findRequiredView(source, R.id.gift_layout, "method 'giftLayoutClick'");
    view2400.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftLayoutClick();
      }
    });
    view13e8 = Utils.findRequiredView(source, R.id.chat_layout, "method 'chatLayoutClick'");
    view13e8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // chatLayoutClick and attentionClick receive the clicked view, while onEdit and
        // giftLayoutClick take no arguments.
        target.chatLayoutClick(p0);
      }
    });
    view21c3 = Utils.findRequiredView(source, R.id.attention, "method 'attentionClick'");
    view21c3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });

    // The colour is resolved through the source view's context, so the theme of the bound layout
    // applies.
    Context context = source.getContext();
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.attentionChatLayoutV = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.editlayoutV = null;
    target.framelayoutV = null;

    // Each listener is removed before its view is dropped, because the anonymous listener holds
    // target and would otherwise keep the activity reachable from the view.
    view2403.setOnClickListener(null);
    view2403 = null;
    view2400.setOnClickListener(null);
    view2400 = null;
    view13e8.setOnClickListener(null);
    view13e8 = null;
    view21c3.setOnClickListener(null);
    view21c3 = null;

    this.target = null;
  }
}
