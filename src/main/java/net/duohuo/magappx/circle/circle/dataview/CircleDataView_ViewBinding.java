/*
 * Binds a CircleDataView to its inflated layout with Butter Knife. The constructor looks up each
 * required child by id and stores it in the target's fields. It attaches debounced click listeners
 * so that the add and exit buttons both call addClick and the whole row calls onClick. The three
 * clickable views are also kept here so that unbind can detach their listeners; unbind then clears
 * every target field and drops the target, so a second call throws IllegalStateException.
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

public class CircleDataView_ViewBinding<T extends CircleDataView> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the add button's listener; view2131231244 and view2131231553
     * do the same for the exit button and the row.
     */
    private View view2131230788;

    private View view2131231244;

    private View view2131231553;

    @UiThread
    public CircleDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if its id is missing from source, so the layout must
        // hold every one of these ids.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.msgDotV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.msg_dot, "field 'msgDotV'");
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'addV' and method 'addClick'");
        target.addV = Utils.castView(view, R.id.add, "field 'addV'", ImageView.class);
        view2131230788 = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // step posted by the first one, so a rapid double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClick();
            }
        });
        // The exit button is wired to the same addClick as the add button, so both buttons end in
        // one handler.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.exit, "field 'exitV' and method 'addClick'");
        target.exitV = Utils.castView(view, net.duohuo.magapp.R.id.exit, "field 'exitV'", ImageView.class);
        view2131231244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClick();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
        target.itemV = view;
        view2131231553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks an instance that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconV = null;
        target.msgDotV = null;
        target.nameV = null;
        target.desV = null;
        target.addV = null;
        target.exitV = null;
        target.itemV = null;

        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131231244.setOnClickListener(null);
        view2131231244 = null;
        view2131231553.setOnClickListener(null);
        view2131231553 = null;

        this.target = null;
    }
}
