/*
 * Binds a GroupDetailActivity's views from a source view tree: the constructor finds each required
 * view, writes most of them into the target's fields, and attaches debouncing click listeners that
 * call the target's handler methods. unbind undoes this by nulling the target's fields, detaching
 * every stored listener and then clearing the target. The constructor must run before unbind, and
 * unbind works once only, because a second call finds target null and throws
 * IllegalStateException. Each view that gets a listener is also kept in a private field, so unbind
 * can reach it even when the target has no field for it.
 */
package net.duohuo.magappx.openimui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled at the end of unbind; a null value is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry a click listener, kept so unbind can remove each listener; the last three of
   * them have no matching field on the target.
   */
  private View view2131231398;

  private View view2131231410;

  private View view2131231212;

  private View view2131231409;

  private View view2131231415;

  private View view2131231404;

  private View view2131231416;

  @UiThread
  public GroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupAnnouncement = Utils.findRequiredViewAsType(source, R.id.group_announcement, "field 'groupAnnouncement'", TextView.class);
    target.groupMembers = Utils.findRequiredViewAsType(source, R.id.group_members, "field 'groupMembers'", TextView.class);
    target.groupNotifyTb = Utils.findRequiredViewAsType(source, R.id.group_notify_tb, "field 'groupNotifyTb'", ToggleButton.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // stored for unbinding, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.group_announcement_layout, "field 'groupAnnouncementLayout' and method 'click'");
    target.groupAnnouncementLayout = Utils.castView(view, R.id.group_announcement_layout, "field 'groupAnnouncementLayout'", LinearLayout.class);
    view2131231398 = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_member_layout, "field 'groupMemberLayout' and method 'onclick'");
    target.groupMemberLayout = Utils.castView(view, R.id.group_member_layout, "field 'groupMemberLayout'", RelativeLayout.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.topChat = Utils.findRequiredViewAsType(source, R.id.group_top_chat, "field 'topChat'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.dissolution_group, "field 'dissolutionGroup' and method 'dissolutionGroupClick'");
    target.dissolutionGroup = Utils.castView(view, R.id.dissolution_group, "field 'dissolutionGroup'", TextView.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissolutionGroupClick();
      }
    });
    target.applyText = Utils.findRequiredViewAsType(source, R.id.apply_text, "field 'applyText'", TextView.class);
    target.addGroupNumber = Utils.findRequiredViewAsType(source, R.id.add_group_number, "field 'addGroupNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_manage, "field 'groupManageView' and method 'groupManageClick'");
    target.groupManageView = Utils.castView(view, R.id.group_manage, "field 'groupManageView'", LinearLayout.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupManageClick();
      }
    });
    // These three views are bound only for their click handlers, so nothing is written to the
    // target for them.
    view = Utils.findRequiredView(source, R.id.group_qr_code, "method 'groupQRcodeClick'");
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupQRcodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dispose, "method 'groupRisposeClick'");
    view2131231404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupRisposeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_report, "method 'groupReportClick'");
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the field clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAnnouncement = null;
    target.groupMembers = null;
    target.groupNotifyTb = null;
    target.groupAnnouncementLayout = null;
    target.groupMemberLayout = null;
    target.topChat = null;
    target.dissolutionGroup = null;
    target.applyText = null;
    target.addGroupNumber = null;
    target.groupManageView = null;

    // Removing the listeners drops the views' references to the target held through the captured
    // listener classes.
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231404.setOnClickListener(null);
    view2131231404 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;

    // Cleared last, so any later unbind call hits the check above and throws.
    this.target = null;
  }
}
