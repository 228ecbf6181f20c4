/*
 * Binds the list, edit text, bottom bar, face panel and three bottom-bar controls of
 * ServiceChatActivity to its fields. Clicks on the face, send and more controls go to onFaceClick,
 * onSendClick and onChatMoreClick. Those three clickable views are also kept privately, so unbind
 * can remove their listeners after it nulls the target's fields. One unbind per binding is
 * allowed; a second throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;

public class ServiceChatActivity_ViewBinding<T extends ServiceChatActivity> implements Unbinder {
  protected T target;

  private View view2131230963;

  private View view2131230958;

  private View view2131230985;

  @UiThread
  public ServiceChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no handler are found and cast in one step with findRequiredViewAsType.
    target.mailChatLv = Utils.findRequiredViewAsType(source, R.id.mail_chat_lv, "field 'mailChatLv'", MagListView.class);
    target.mailChatEt = Utils.findRequiredViewAsType(source, R.id.mail_chat_et, "field 'mailChatEt'", EditText.class);
    target.chatLlBottom = Utils.findRequiredViewAsType(source, R.id.chat_ll_bottom, "field 'chatLlBottom'", LinearLayout.class);
    // Views that are both a field and a click source are found first, then cast, so the same view
    // object can also receive a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFace' and method 'onFaceClick'");
    target.chatFace = Utils.castView(view, R.id.chat_face, "field 'chatFace'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onSendClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMoreV' and method 'onChatMoreClick'");
    target.chatMoreV = Utils.castView(view, R.id.chat_more, "field 'chatMoreV'", ImageView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMoreClick();
      }
    });
    // The face panel is bound without a listener, so unbind only nulls it.
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null once the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mailChatLv = null;
    target.mailChatEt = null;
    target.chatLlBottom = null;
    target.chatFace = null;
    target.chatBottomSend = null;
    target.chatMoreV = null;
    target.facelayout = null;

    // Listeners are removed through the private references, since the target's fields were already
    // nulled above.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;

    this.target = null;
  }
}
