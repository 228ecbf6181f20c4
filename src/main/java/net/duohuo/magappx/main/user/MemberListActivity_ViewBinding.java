/*
 * Binds MemberListActivity's list, two tab labels, empty-state stub and three plain views by id.
 * It makes nearby_people and nearby_dynamic call the two tab handlers, and it resolves two colours
 * into int fields. unbind clears the view fields and the listeners; calling it twice throws.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the two clicked views, so unbind can remove their listeners.
   */
  private View view2131231814;

  private View view2131231812;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'newestRegister'", TextView.class);
    target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'lastActive'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // These three are bound as plain View, so a view of any type with the id is accepted.
    target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field 'paddingViews'");
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    // Only nearby_people and nearby_dynamic get listeners. The two tab labels get no click
    // handling from this binding.
    view = Utils.findRequiredView(source, R.id.nearby_people, "method 'newestRegisterClick'");
    view2131231814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newestRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method 'lastActiveClick'");
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lastActiveClick();
      }
    });
    // Resolves the colours against the source view's context and theme, so themed colour resources
    // take that context's values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_shallow = Utils.getColor(res, theme, R.color.grey_shallow);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared. grey_shallow and grey_dark are ints that hold no view
    // reference, so they keep their values.
    target.listView = null;
    target.newestRegister = null;
    target.lastActive = null;
    target.stub = null;
    target.paddingViews = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    view2131231814.setOnClickListener(null);
    view2131231814 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;

    this.target = null;
  }
}
