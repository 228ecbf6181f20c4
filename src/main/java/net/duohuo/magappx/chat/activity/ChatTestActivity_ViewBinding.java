/*
 * Binds ChatTestActivity's views for ButterKnife. The constructor looks up the three EditText
 * fields and the eight buttons in the given root view, and gives each button a click listener that
 * calls the matching activity method. Each button is kept in a field so that unbind can later
 * remove the listeners and clear the activity's fields, dropping the references between the views
 * and the activity.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatTestActivity_ViewBinding<T extends ChatTestActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  private View view2131231681;

  private View view2131232195;

  private View view2131231689;

  private View view2131231248;

  private View view2131231249;

  private View view2131231186;

  private View view2131231144;

  private View view2131232065;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * naming the field or method from the given text. Binding therefore fails at once rather than
   * leaving null fields.
   */
  @UiThread
  public ChatTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.useridV = Utils.findRequiredViewAsType(source, R.id.userid, "field 'useridV'", EditText.class);
    target.tokenV = Utils.findRequiredViewAsType(source, R.id.token, "field 'tokenV'", EditText.class);
    target.touseridV = Utils.findRequiredViewAsType(source, R.id.touserid, "field 'touseridV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    view2131231681 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onSend'");
    view2131232195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onLogout'");
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish, "method 'onExtablish'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtablish();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish_group, "method 'extablishGroup'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extablishGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_conversation, "method 'OnDeleteAllConversation'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDeleteAllConversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_list, "method 'toConversationList'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConversationList();
      }
    });
    view = Utils.findRequiredView(source, R.id.reconnect, "method 'onReconnect'");
    view2131232065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.useridV = null;
    target.tokenV = null;
    target.touseridV = null;

    // Each listener is removed before its field is cleared, so the buttons no longer reach the
    // activity through the anonymous listeners.
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131232195.setOnClickListener(null);
    view2131232195 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;

    this.target = null;
  }
}
