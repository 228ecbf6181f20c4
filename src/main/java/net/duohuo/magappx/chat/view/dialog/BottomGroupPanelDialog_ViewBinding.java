/*
 * Connects BottomGroupPanelDialog's annotated fields and click handlers to views found under a
 * given root view, and undoes that in unbind. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the target. Four panel views route clicks to onClick, and
 * remove_group routes its clicks to removeGroupClick. The clickable views are also kept in private
 * fields so unbind can detach their listeners.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BottomGroupPanelDialog_ViewBinding<T extends BottomGroupPanelDialog> implements Unbinder {
  /**
   * The dialog being bound. It stays set until unbind clears it, which also marks the binding as
   * finished.
   */
  protected T target;

  private View panelHomepageView;

  private View panelAddBlackView;

  private View panelCancelView;

  private View panelRemoveBlackView;

  private View removeGroupView;

  @UiThread
  public BottomGroupPanelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the message names the field
    // and method. A layout lacking any of these ids therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.panel_homepage, "field 'panelHomepage' and method 'onClick'");
    target.panelHomepage = Utils.castView(view, R.id.panel_homepage, "field 'panelHomepage'", TextView.class);
    panelHomepageView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two confirmation dialogs or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'onClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "field 'panelCancel' and method 'onClick'");
    target.panelCancel = Utils.castView(view, R.id.panel_cancel, "field 'panelCancel'", TextView.class);
    panelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // popLayout and groupAddBlack are bound as fields only and get no click listener.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_removeBlack, "field 'panelRemoveBlack' and method 'onClick'");
    target.panelRemoveBlack = Utils.castView(view, R.id.panel_removeBlack, "field 'panelRemoveBlack'", TextView.class);
    panelRemoveBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupAddBlack = Utils.findRequiredViewAsType(source, R.id.group_add_black, "field 'groupAddBlack'", RelativeLayout.class);
    // remove_group has no field on the dialog, so the view is kept here only so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.remove_group, "method 'removeGroupClick'");
    removeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeGroupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.panelHomepage = null;
    target.panelAddBlack = null;
    target.panelCancel = null;
    target.popLayout = null;
    target.panelRemoveBlack = null;
    target.groupAddBlack = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    panelHomepageView.setOnClickListener(null);
    panelHomepageView = null;
    panelAddBlackView.setOnClickListener(null);
    panelAddBlackView = null;
    panelCancelView.setOnClickListener(null);
    panelCancelView = null;
    panelRemoveBlackView.setOnClickListener(null);
    panelRemoveBlackView = null;
    removeGroupView.setOnClickListener(null);
    removeGroupView = null;

    this.target = null;
  }
}
