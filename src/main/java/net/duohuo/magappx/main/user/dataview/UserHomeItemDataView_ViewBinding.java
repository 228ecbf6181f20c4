/*
 * Binds the views of UserHomeItemDataView with Butter Knife: the constructor looks up every
 * required child of the inflated source view and stores it in the target's fields. It also wires a
 * debounced click on the user_home_layout view to target.userHomeItemClick. unbind() reverses this
 * by nulling those fields, detaching the click listener and dropping the target, so it must run
 * once, after the constructor, on the same instance.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserHomeItemDataView_ViewBinding<T extends UserHomeItemDataView> implements Unbinder {
  /**
   * Bound view; it stays set until unbind(), and null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Own reference to the clickable layout, so unbind() can still detach its listener after the
   * target's fields are nulled.
   */
  private View userHomeLayoutView;

  @UiThread
  public UserHomeItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with an exception quoting the description string when the id is
    // missing from source or the view is not of the requested class, so the layout must contain
    // every id below.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
    target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
    target.postDesV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'postDesV'", TextView.class);
    // time and title (further down) come from the core module's R, so the layout has to use those
    // ids rather than app-level ones.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.numBoxV = Utils.findRequiredView(source, R.id.numbox, "field 'numBoxV'");
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", TextView.class);
    target.commentCountV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCountV'", TextView.class);
    target.commentCount2V = Utils.findRequiredViewAsType(source, R.id.comment_count2, "field 'commentCount2V'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    target.applaudsCount2V = Utils.findRequiredViewAsType(source, R.id.applauds_count2, "field 'applaudsCount2V'", TextView.class);
    target.picBoxV = Utils.findRequiredView(source, R.id.pic_box, "field 'picBoxV'");
    target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_home_layout, "field 'userHomeItemV' and method 'userHomeItemClick'");
    target.userHomeItemV = view;
    userHomeLayoutView = view;
    // The debouncing listener swallows a rapid second tap, so a quick double tap calls
    // userHomeItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userHomeItemClick();
      }
    });
    target.playV = Utils.findRequiredView(source, R.id.pic_layout_single_play, "field 'playV'");
    // Array order follows the ids: picVs[0] is pic1 and picVs[2] is pic3.
    target.picVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same instance throws here, because target was cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.box1V = null;
    target.themeV = null;
    target.theme2V = null;
    target.postDesV = null;
    target.timeV = null;
    target.numBoxV = null;
    target.numV = null;
    target.commentCountV = null;
    target.commentCount2V = null;
    target.applaudsCountV = null;
    target.applaudsCount2V = null;
    target.picBoxV = null;
    target.box2V = null;
    target.titleV = null;
    target.title2V = null;
    target.userHomeItemV = null;
    target.playV = null;
    target.picVs = null;

    // The anonymous listener captures target, so removing it stops the layout from keeping the
    // bound view reachable.
    userHomeLayoutView.setOnClickListener(null);
    userHomeLayoutView = null;

    this.target = null;
  }
}
