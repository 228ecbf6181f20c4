/*
 * Binds the views of a UserForumDataView to its layout and sends clicks on the applaud box, the
 * item box and the digest control to onApplaud, friendDynamicBoxClick and onDigest. Each required
 * child is looked up by id, and the lookup throws if it is missing. Each of these three views is
 * also kept in a private field so unbind can remove its listener after the target's fields are
 * nulled. unbind may run only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserForumDataView_ViewBinding<T extends UserForumDataView> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields hold the views that have click listeners, so unbind can still
   * reach them.
   */
  private View applaudboxView;

  private View friendDynamicBoxView;

  private View digestView;

  @UiThread
  public UserForumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.applaudiconV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconV'", ImageView.class);
    // One lookup fills the field and attaches onApplaud; the debouncing listener merges rapid
    // repeat taps into one call.
    view = Utils.findRequiredView(source, R.id.applaudbox, "field 'applaudboxV' and method 'onApplaud'");
    target.applaudboxV = view;
    applaudboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplaud();
      }
    });
    target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
    // The time and title ids come from the core library's R; the other ids come from the app's R.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.commentCountV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountV'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    // The item box both opens the item's link and is a bound field; the target also marks it with
    // @ClickAlpha.
    view = Utils.findRequiredView(source, R.id.friend_dynamic_box, "field 'friendDynamicBoxV' and method 'friendDynamicBoxClick'");
    target.friendDynamicBoxV = view;
    friendDynamicBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendDynamicBoxClick();
      }
    });
    // The digest control is bound as a plain View that opens the pin sheet; bindView decides
    // whether it is visible.
    view = Utils.findRequiredView(source, R.id.digest, "field 'digestV' and method 'onDigest'");
    target.digestV = view;
    digestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigest();
      }
    });
    target.picBoxs = Utils.findRequiredViewAsType(source, R.id.picboxs, "field 'picBoxs'", LinearLayout.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // The play icon is bound as a plain View because only its visibility is changed.
    target.videoPlayV = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudiconV = null;
    target.applaudboxV = null;
    target.themeV = null;
    target.timeV = null;
    target.titleV = null;
    target.commentCountV = null;
    target.applaudsCountV = null;
    target.friendDynamicBoxV = null;
    target.digestV = null;
    target.picBoxs = null;
    target.picV = null;
    target.videoPlayV = null;

    // The listeners are removed only after the target's fields are nulled, which is why the
    // private copies exist.
    applaudboxView.setOnClickListener(null);
    applaudboxView = null;
    friendDynamicBoxView.setOnClickListener(null);
    friendDynamicBoxView = null;
    digestView.setOnClickListener(null);
    digestView = null;

    this.target = null;
  }
}
