/*
 * Binds the views and resources of a business list layout onto a BusinessListActivity. The
 * constructor fetches each required view into a field of target. It wires debouncing listeners for
 * the search, share, float and detail buttons. It then resolves a drawable and a colour against
 * the source context's theme. unbind() clears the view fields, detaches the four listeners and
 * drops target. It leaves the two resource fields untouched and throws if called again.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessListActivity_ViewBinding<T extends BusinessListActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here solely so unbind() can remove their listeners.
   */
  private View selectClickView;

  private View shareClickView;

  private View floatClickView;

  private View detailClickView;

  @UiThread
  public BusinessListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    // navi_action is both a field and a click target. It is fetched as a View, then castView
    // throws unless it is an ImageView. The same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'searchV' and method 'selectClick'");
    target.searchV = Utils.castView(view, R.id.navi_action, "field 'searchV'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    target.naviBar = Utils.findRequiredViewAsType(source, R.id.navi_bar, "field 'naviBar'", RelativeLayout.class);
    target.naviLine = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLine'");
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    // The float button follows the same pattern: the field floatAdV and floatButtonClick() are
    // bound to one view.
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    floatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatButtonClick();
      }
    });
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'detailV' and method 'detailsClick'");
    target.detailV = Utils.castView(view, R.id.navi_action_third, "field 'detailV'", ImageView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailsClick();
      }
    });

    // Resources and theme come from the source view's context, so theme attributes resolve as in
    // the inflated layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.navi_fade_bg = Utils.getDrawable(res, theme, R.drawable.navi_fade_bg);
    // Stored as a resolved colour int rather than a resource id.
    target.navigator_action = Utils.getColor(res, theme, R.color.navigator_action);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.iconNaviBack = null;
    target.naviBackText = null;
    target.searchV = null;
    target.shareV = null;
    target.naviBar = null;
    target.naviLine = null;
    target.navigatorBar = null;
    target.floatAdV = null;
    target.tabsLayout = null;
    target.detailV = null;

    // Detaching the listeners drops the anonymous classes holding target, so the views stop
    // keeping it reachable.
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    floatClickView.setOnClickListener(null);
    floatClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;

    this.target = null;
  }
}
