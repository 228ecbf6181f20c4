/*
 * Wires a CircleGroupDataView to its layout. It sets the title, the two item containers and the
 * three two-element view arrays, and sends clicks on the right and left containers to OnclickRight
 * and onClickLeft, passing along the clicked view. Both clickable containers are remembered so
 * that unbind can strip their listeners before it clears the target's fields and the target
 * itself.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleGroupDataView_ViewBinding<T extends CircleGroupDataView> implements Unbinder {
    protected T target;

    /**
     * Holds the right container for unbind; view2131231545 holds the left one.
     */
    private View view2131231550;

    private View view2131231545;

    @UiThread
    public CircleGroupDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_right, "field 'itemRight' and method 'OnclickRight'");
        target.itemRight = view;
        view2131231550 = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable step posted by the first one, so a fast double tap opens one link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnclickRight(clicked);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_left, "field 'itemLeft' and method 'onClickLeft'");
        target.itemLeft = view;
        view2131231545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLeft(clicked);
            }
        });
        // Each array element comes from its own required lookup, so both ids of every pair must
        // exist. The element order decides which item each view shows in bindView.
        target.number = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.number, "field 'number'", TextView.class), 
            Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.numbers, "field 'number'", TextView.class));
        target.icon = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class), 
            Utils.<FrescoImageView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.icons, "field 'icon'", FrescoImageView.class));
        target.name = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class), 
            Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.names, "field 'name'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.itemRight = null;
        target.itemLeft = null;
        target.number = null;
        target.icon = null;
        target.name = null;

        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131231545.setOnClickListener(null);
        view2131231545 = null;

        this.target = null;
    }
}
