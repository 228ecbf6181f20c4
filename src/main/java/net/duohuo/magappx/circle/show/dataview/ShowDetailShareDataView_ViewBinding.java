/*
 * Binds the share panel's views in a source view onto a ShowDetailShareDataView and hooks seven of
 * them to the target's click methods. It also loads the share-task description string. The five
 * platform buttons, the red-packet record label and the award rule label each get a lookup, a
 * field assignment, a saved view reference and a debounced listener that calls one target method.
 * unbind clears the fields, detaches the seven listeners and then the target, and it can run only
 * once.
 */
package net.duohuo.magappx.circle.show.dataview;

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

public class ShowDetailShareDataView_ViewBinding<T extends ShowDetailShareDataView> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on it.
   */
  protected T target;

  /**
   * Each saved view here keeps a listener-bearing view reachable so unbind can detach it after the
   * target fields are nulled.
   */
  private View view2131231047;

  private View view2131232666;

  private View view2131232031;

  private View view2131232034;

  private View view2131232254;

  private View view2131232072;

  private View view2131230867;

  @UiThread
  public ShowDetailShareDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every platform button follows the same steps: a required lookup that throws if the id is
    // absent, assignment to the field, the saved reference, then a debounced listener that calls
    // the matching share method.
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    view2131232666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    view2131232031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    view2131232254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    // Untyped lookups with no listener; bindView only toggles their visibility.
    target.shareItem = Utils.findRequiredView(source, R.id.share_item, "field 'shareItem'");
    target.shareTitltView = Utils.findRequiredView(source, R.id.share_titlt_view, "field 'shareTitltView'");
    target.shareIconView = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    target.awardBox = Utils.findRequiredView(source, R.id.award_box, "field 'awardBox'");
    // Cast to TextView because bindView sets its text and background shape.
    view = Utils.findRequiredView(source, R.id.red_packet_record, "field 'redPacketRecordV' and method 'redPacketRecordClick'");
    target.redPacketRecordV = Utils.castView(view, R.id.red_packet_record, "field 'redPacketRecordV'", TextView.class);
    view2131232072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redPacketRecordClick();
      }
    });
    // Checked as an ImageView, but no click hook is attached.
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.award_rule, "field 'awardRuleV' and method 'awardRuleClick'");
    target.awardRuleV = Utils.castView(view, R.id.award_rule, "field 'awardRuleV'", TextView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.awardRuleClick();
      }
    });

    // Loaded here at bind time, so shareTaskDes is already set when bindView builds the award rule
    // text.
    Resources res = source.getResources();
    target.shareTaskDes = res.getString(R.string.share_task_des);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of dereferencing cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareItem = null;
    target.shareTitltView = null;
    target.shareIconView = null;
    target.awardBox = null;
    target.redPacketRecordV = null;
    target.shareIconRedV = null;
    target.awardRuleV = null;

    // Listeners are removed through the saved views, since the matching target fields were just
    // set to null.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131232666.setOnClickListener(null);
    view2131232666 = null;
    view2131232031.setOnClickListener(null);
    view2131232031 = null;
    view2131232034.setOnClickListener(null);
    view2131232034 = null;
    view2131232254.setOnClickListener(null);
    view2131232254 = null;
    view2131232072.setOnClickListener(null);
    view2131232072 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;

    // Cleared last, so a later unbind call fails at the guard.
    this.target = null;
  }
}
