/*
 * Connects a FroumDataView that shows two items side by side to the views in its layout. The
 * constructor looks up each required view under the given source view. It fills the target's
 * two-element arrays and attaches click listeners that forward taps to the target's click methods.
 * unbind undoes all of this: it clears the target's view fields, detaches the listeners and drops
 * every reference. The constructor must have run once before unbind, and a second unbind throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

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
 * The bound type is generic so that FroumDataView or any subclass can be wired through the same
 * fields and methods.
 */
public class FroumDataView_ViewBinding<T extends FroumDataView> implements Unbinder
{
    /**
     * A null target means the bindings were released; unbind checks this to reject a repeated
     * call.
     */
    protected T target;
    /**
     * These views are kept only so that unbind can detach their listeners, since most of them are
     * never stored on the target.
     */
    private View bigPicListTwoClickView, bigPicListClickView,headClickView,headTwoClickView,applaudboxClickView,applaudboxTwoClickView;
    @UiThread
    public FroumDataView_ViewBinding(final T target, View source)
    {
        this.target = target;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        View bigPicListTwoView = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
        target.bigPicListTwoV = bigPicListTwoView;
        // This duplicates target.bigPicListTwoV because unbind clears that field before detaching
        // this view's listener.
        bigPicListTwoClickView = bigPicListTwoView;
        // The debouncing listener ignores repeated taps that land in quick succession, so a double
        // tap calls itemTwoClick once.
        bigPicListTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemTwoClick();
            }
        });
        // The first-item container only gets a click handler; the target keeps no field for it.
        View bigPicListView = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
        bigPicListClickView = bigPicListView;
        bigPicListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
        View headView = Utils.findRequiredView(source,R.id.headView,"method 'headClick'");
        headClickView = headView;
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headClick();
            }
        });
        View headViewTwo = Utils.findRequiredView(source,R.id.headView_two,"method 'headTwoClick'");
        headTwoClickView = headViewTwo;
        headViewTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headTwoClick();
            }
        });
        View applaudbox = Utils.findRequiredView(source,R.id.applaudbox,"method 'applaudboxClick'");
        applaudboxClickView = applaudbox;
        applaudbox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applaudboxClick();
            }
        });
        View applaudboxTwo = Utils.findRequiredView(source,R.id.applaudbox_two,"method 'applaudboxTwoClick'");
        applaudboxTwoClickView = applaudboxTwo;
        applaudboxTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applaudboxTwoClick();
            }
        });
        // Index 0 of every array holds the first item's view and index 1 holds the second, so
        // picVs is {covermap, covermap_two}. The target can then fill one item with a single index
        // across all arrays.
        target.picVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class),Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
        target.picNumberVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class),Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
        target.headVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class),Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
        target.userNameVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class),Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
        target.applaudiconVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class),Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
        target.applaudsCountVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class),Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
        // Only the ids differ from the other pairs (des and des2); the slot order matches them.
        target.des = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class),Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
        target.headTag = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class),Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
        // The play icons follow the same slot order, with icon_play1 at index 0 and icon_play2 at
        // index 1.
        target.iconPlays = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class),Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Uses a local copy so the null check and the field clearing work on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields keeps the target from holding views after the binding ends.
        target.bigPicListTwoV = null;
        target.picVs = null;
        target.picNumberVs = null;
        target.headVs = null;
        target.userNameVs = null;
        target.applaudiconVs = null;
        target.applaudsCountVs = null;
        target.des = null;
        target.headTag = null;
        target.iconPlays = null;

        // The anonymous listeners capture the target, so removing them cuts the view's hold on the
        // target before the references are dropped.
        bigPicListTwoClickView.setOnClickListener(null);
        bigPicListTwoClickView = null;
        bigPicListClickView.setOnClickListener(null);
        bigPicListClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;
        headTwoClickView.setOnClickListener(null);
        headTwoClickView = null;
        applaudboxClickView.setOnClickListener(null);
        applaudboxClickView = null;
        applaudboxTwoClickView.setOnClickListener(null);
        applaudboxTwoClickView = null;

        // Cleared last, so a later unbind finds null and throws IllegalStateException.
        this.target = null;
    }
}
