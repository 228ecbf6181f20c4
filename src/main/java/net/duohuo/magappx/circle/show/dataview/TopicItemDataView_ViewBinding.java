/*
 * Connects an inflated topic entry layout to a TopicItemDataView. The constructor assigns the four
 * view fields and routes clicks on the whole item through a debouncing listener to onClick. Each
 * lookup throws if its id is missing or has the wrong type. unbind clears the fields and detaches
 * the listener, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class TopicItemDataView_ViewBinding<T extends TopicItemDataView> implements Unbinder {

    protected T target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View itemView;

    @UiThread
    public TopicItemDataView_ViewBinding(final T target, View source) {
        this.target = target;

        // The icon and info ids come from net.duohuo.core.R and must exist in the inflated layout
        // under those ids.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
        target.openPartivipationV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.openParticipation, "field 'openPartivipationV'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
        itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconV = null;
        target.nameV = null;
        target.infoV = null;
        target.openPartivipationV = null;

        itemView.setOnClickListener(null);
        itemView = null;

        this.target = null;
    }
}
