/*
 * Wires a PayPopWindow to its layout. The constructor finds the title, box and viewFlipper views
 * in the source view and assigns them to the target. It then attaches debounced click listeners:
 * the to_pay view calls toPay, and the mag_wallet, wxpay and alipay views all call payTypeChange
 * with the clicked view. The clicked views are kept in fields so unbind can detach their listeners
 * later; unbind clears everything and may run only once.
 */
package net.duohuo.magappx.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class PayPopWindow_ViewBinding<T extends PayPopWindow> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps one clicked view alive only until unbind, which needs it to
     * remove that view's listener.
     */
    private View view2131232412;

    private View view2131231694;

    private View view2131232668;

    private View view2131230803;

    @UiThread
    public PayPopWindow_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type, so a
        // layout missing any of these views breaks here at bind time; title uses the core R class
        // while the others use net.duohuo.magapp.R.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.box = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.box, "field 'box'", LinearLayout.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.to_pay, "method 'toPay'");
        view2131232412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPay();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.mag_wallet, "method 'payTypeChange'");
        view2131231694 = view;
        // The three payment options share payTypeChange and pass the clicked view p0, so the
        // target tells them apart only by which view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payTypeChange(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.wxpay, "method 'payTypeChange'");
        view2131232668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payTypeChange(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.alipay, "method 'payTypeChange'");
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payTypeChange(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.box = null;
        target.viewFlipper = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        view2131232412.setOnClickListener(null);
        view2131232412 = null;
        view2131231694.setOnClickListener(null);
        view2131231694 = null;
        view2131232668.setOnClickListener(null);
        view2131232668 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;

        this.target = null;
    }
}
