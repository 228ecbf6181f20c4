/*
 * Connects an inflated card-row layout to a TopicApplaudDataView. The constructor assigns every
 * annotated field of the target and attaches click listeners that forward to the target's handler
 * methods. It must run before the target's constructor body reads picVs. unbind reverses all of
 * this, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type bound lets the same binder serve TopicApplaudDataView and its subclasses.
 */
public class TopicApplaudDataView_ViewBinding<T extends TopicApplaudDataView> implements Unbinder {

    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View bigPicListTwoView;
    private View applaudboxView;
    private View applaudboxTwoView;
    private View bigPicListView;
    private View headView;
    private View userNameView;
    private View headTwoView;
    private View userNameTwoView;

    @UiThread
    public TopicApplaudDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method in that error. This view is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
        target.bigPicListTwoV = view;
        bigPicListTwoView = view;
        // A DebouncingOnClickListener drops extra clicks that arrive before it re-enables, which
        // prevents double navigation or double applaud requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
        applaudboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
        applaudboxTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
        bigPicListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        // Both the avatar and the name call the same handler, so either tap opens the author's
        // home.
        view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
        headTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
        userNameTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        // The array order must match the card index used by the target: the first id goes to slot
        // 0 and the second to slot 1.
        target.picVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class)
        );
        target.picNumberVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
        );
        // The head ids were already used as click sources above. Here the same views are fetched
        // again as typed array entries.
        target.headVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class)
        );
        target.userNameVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
        );
        target.applaudiconVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
        );
        target.applaudsCountVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
        );
        target.headTag = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class)
        );
        target.iconPlays = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
        );
        target.des = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
        );

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bigPicListTwoV = null;
        target.picVs = null;
        target.picNumberVs = null;
        target.headVs = null;
        target.userNameVs = null;
        target.applaudiconVs = null;
        target.applaudsCountVs = null;
        target.headTag = null;
        target.iconPlays = null;
        target.des = null;
        // Detaching listeners ensures the views no longer call into the target after unbinding.
        bigPicListTwoView.setOnClickListener(null);
        bigPicListTwoView = null;
        applaudboxView.setOnClickListener(null);
        applaudboxView = null;
        applaudboxTwoView.setOnClickListener(null);
        applaudboxTwoView = null;
        bigPicListView.setOnClickListener(null);
        bigPicListView = null;
        headView.setOnClickListener(null);
        headView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        headTwoView.setOnClickListener(null);
        headTwoView = null;
        userNameTwoView.setOnClickListener(null);
        userNameTwoView = null;

        this.target = null;
    }
}
