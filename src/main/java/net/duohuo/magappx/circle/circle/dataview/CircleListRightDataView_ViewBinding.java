/*
 * Binds CircleListRightDataView's title, row, icon, text, divider, dot, button and default-marker
 * views from its layout. Three views get debounced click listeners: the row calls itemViewClick,
 * and the add and exit buttons both call addClick. Those three views are kept in fields so that
 * unbind can detach their listeners. unbind then nulls every bound field and the target, and
 * throws if it is run again.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleListRightDataView_ViewBinding<T extends CircleListRightDataView> implements Unbinder {
    protected T target;

    /**
     * Kept for unbind: this field holds the row, view2131230788 holds the add button and
     * view2131231244 holds the exit button.
     */
    private View view2131231553;

    private View view2131230788;

    private View view2131231244;

    @UiThread
    public CircleListRightDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from source, so the layout must contain
        // all eleven views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemView' and method 'itemViewClick'");
        target.itemView = view;
        view2131231553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.itemViewClick();
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.icon, "field 'head'", FrescoImageView.class);
        target.name = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
        target.listLine = Utils.findRequiredView(source, net.duohuo.magapp.R.id.list_line, "field 'listLine'");
        target.msgDot = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDot'");
        view = Utils.findRequiredView(source, R.id.add, "field 'addView' and method 'addClick'");
        // castView checks that the found view is an ImageView before assigning it.
        target.addView = Utils.castView(view, R.id.add, "field 'addView'", ImageView.class);
        view2131230788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClick();
            }
        });
        // Uses the same handler as the add button; the joined state, not the button, picks the
        // action.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitView' and method 'addClick'");
        target.exitView = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitView'", ImageView.class);
        view2131231244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClick();
            }
        });
        target.defaultView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.default_view, "field 'defaultView'");
        target.defaultText = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.default_text, "field 'defaultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.itemView = null;
        target.head = null;
        target.name = null;
        target.des = null;
        target.listLine = null;
        target.msgDot = null;
        target.addView = null;
        target.exitView = null;
        target.defaultView = null;
        target.defaultText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the target.
        view2131231553.setOnClickListener(null);
        view2131231553 = null;
        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131231244.setOnClickListener(null);
        view2131231244 = null;

        this.target = null;
    }
}
