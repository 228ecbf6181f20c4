/*
 * Connects an inflated user card layout to a TopicWinUserDataView. The box view is assigned as a
 * typed field and also receives a debouncing click listener that calls headClick. The other six
 * views are looked up by id and cast to their field types. This binding must exist before the
 * target's constructor reads boxV's layout params. unbind clears every field and the listener, and
 * a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicWinUserDataView_ViewBinding<T extends TopicWinUserDataView> implements Unbinder {

    protected T target;

    private View boxView;

    @UiThread
    public TopicWinUserDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'headClick'");
        // castView throws if the box is not a LinearLayout. The target relies on this type because
        // it casts the box's layout params to LinearLayout.LayoutParams.
        target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
        boxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.remarkV = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkV'", TextView.class);
        // The level and medal views are plain SimpleDraweeView fields, not FrescoImageView, and
        // must have that type in the layout.
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.boxV = null;
        target.head = null;
        target.headTag = null;
        target.nameV = null;
        target.remarkV = null;
        target.levelV = null;
        target.medalV = null;

        // The box is the only view with a listener, so it is the only one to detach.
        boxView.setOnClickListener(null);
        boxView = null;

        this.target = null;
    }
}
