/*
 * Binds CircleJoinBottomView's join text view and routes its debounced clicks to joinClick. unbind
 * removes that listener, then clears joinV and the target, and throws if it is called a second
 * time.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleJoinBottomView_ViewBinding<T extends CircleJoinBottomView> implements Unbinder {
    protected T target;

    private View view2131231570;

    @UiThread
    public CircleJoinBottomView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.join, "field 'joinV' and method 'joinClick'");
        // castView fails with an exception if the join view is not a TextView.
        target.joinV = Utils.castView(view, R.id.join, "field 'joinV'", TextView.class);
        view2131231570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.joinClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.joinV = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the target.
        view2131231570.setOnClickListener(null);
        view2131231570 = null;

        this.target = null;
    }
}
