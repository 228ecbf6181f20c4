/*
 * Connects the views of a show-list header layout to the fields of a ShowListHeadDataView and
 * sends taps on five views to its handler methods. The constructor finds each view by id inside
 * the given source view. A required lookup throws when the id is absent or the view has another
 * type. The icon is looked up as optional and may stay null. Each clickable view is also kept in a
 * private field so that unbind can detach its listener, and unbind can run only once per binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ShowListHeadDataView_ViewBinding<T extends ShowListHeadDataView> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can clear their click listeners. None of them is handed to
   * the target through these fields.
   */
  private View addClickView;

  private View openClickView;

  private View topicMoreClickView;

  private View showBoxClickView;

  private View toHotClickView;

  @UiThread
  public ShowListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // This is the one optional lookup here. A layout without this id leaves iconV null instead of
    // failing, so code that reads iconV must allow for null.
    target.iconV = Utils.findOptionalViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    View view;
    // A single listener serves two handlers. A tap on the add view calls onClick and then
    // addClick, in that order, and both receive the tapped view.
    view = Utils.findRequiredView(source, R.id.add, "field 'addV', method 'onClick', and method 'addClick'");
    target.addV = Utils.castView(view, R.id.add, "field 'addV'", ImageView.class);
    addClickView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.addClick(p0);

      }
    });
    target.createTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.create_time, "field 'createTimeV'", TextView.class);
    // The open view shares the generic onClick with the add view, so onClick has to tell the two
    // apart by the view it is given.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.open, "field 'openV' and method 'onClick'");
    target.openV = Utils.castView(view, net.duohuo.magapp.R.id.open, "field 'openV'", ImageView.class);
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.topicTopLineV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.topic_top_line, "field 'topicTopLineV'");
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.topic_more, "field 'topicMoreV' and method 'topicMoreClick'");
    target.topicMoreV = view;
    topicMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick(p0);

      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.show_box, "field 'showBoxV' and method 'showBoxClick'");
    target.showBoxV = view;
    showBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBoxClick(p0);

      }
    });
    target.topicBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic_box, "field 'topicBox'", LinearLayout.class);
    target.recommentsLine = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.layout, "field 'layout'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, net.duohuo.magapp.R.id.view_line, "field 'viewLine'");
    // The to_hot view fills no field, so only its listener reference is kept. toHot takes no
    // argument, so the tapped view is dropped.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.to_hot, "method 'toHot'");
    toHotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHot();

      }
    });
    // The three topic labels are gathered in id order, so index 0 is topic1. topicsImgV below uses
    // the same order, which puts each topic's label and image at the same index.
    target.topicsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic1, "field 'topicsV'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic2, "field 'topicsV'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic3, "field 'topicsV'", TextView.class));
    target.topicsImgV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic1_img, "field 'topicsImgV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic2_img, "field 'topicsImgV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic3_img, "field 'topicsImgV'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.infoV = null;
    target.addV = null;
    target.createTimeV = null;
    target.openV = null;
    target.picV = null;
    target.desV = null;
    target.topicTopLineV = null;
    target.topicMoreV = null;
    target.showBoxV = null;
    target.topicBox = null;
    target.recommentsLine = null;
    target.layout = null;
    target.viewLine = null;
    target.topicsV = null;
    target.topicsImgV = null;

    // These references cannot be null here, because the constructor's required lookups would have
    // thrown. The listeners are removed before the references are dropped.
    addClickView.setOnClickListener(null);
    addClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    topicMoreClickView.setOnClickListener(null);
    topicMoreClickView = null;
    showBoxClickView.setOnClickListener(null);
    showBoxClickView = null;
    toHotClickView.setOnClickListener(null);
    toHotClickView = null;

    this.target = null;
  }
}
