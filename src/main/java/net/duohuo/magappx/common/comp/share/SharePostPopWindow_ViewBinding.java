/*
 * Wires SharePostPopWindow's click handlers to its layout. The constructor finds seven views by id
 * and gives each a debouncing listener that calls the matching method; the background layout and
 * the close icon both call sharePostBgClick. Each view is kept in a field so unbind can detach its
 * listener. No view fields of the window are filled; every binding here is a click.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SharePostPopWindow_ViewBinding<T extends SharePostPopWindow> implements Unbinder {
  protected T target;

  private View view2131231047;

  private View view2131232666;

  private View view2131232031;

  private View view2131232034;

  private View view2131232254;

  private View view2131231586;

  private View view2131231558;

  @UiThread
  public SharePostPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareCircleFriend'");
    view2131231047 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable step posted to the
    // main thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareWx'");
    view2131232666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view2131232031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareQqZone'");
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'shareSina'");
    view2131232254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'sharePostBgClick'");
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'sharePostBgClick'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the window.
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
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;

    this.target = null;
  }
}
