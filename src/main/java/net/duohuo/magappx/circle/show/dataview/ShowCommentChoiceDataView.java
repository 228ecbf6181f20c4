/*
 * A filter bar for a comment list. bindView only shows or hides the choicelayout container. Three
 * click handlers toggle local flags for poster-only, hot-first and ascending order, restyle the
 * bar's labels, underlines and icons, and report the new state to an optional
 * CommentChoiceCallback. The view and color fields are filled by the ButterKnife binder, so the
 * handlers rely on binding having run. Hot and order act as two exclusive tabs: choosing one hides
 * the other's underline and greys its label.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView extends DataView {

    @BindView(R.id.poster)
    TextView posterV;
    @BindView(R.id.hotline)
    View hotlineV;
    @BindView(R.id.orderline)
    View orderlineV;
    @BindView(R.id.order)
    TextView orderV;
    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.ordericon)
    ImageView ordericonV;
    @BindView(R.id.hoticon)
    ImageView hoticonV;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    /**
     * Start state: poster filter off, hot ranking off, order ascending.
     */
    boolean posterOnly = false;
    boolean isHot = false;
    boolean isAsc = true;

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
    }

    /**
     * Wraps an existing view instead of inflating item_show_comment_choice.
     */
    public ShowCommentChoiceDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(Object data) {
        // Only the nullness of data matters; any non-null value shows the bar and its contents are
        // never read.
        if (data == null) {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        } else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.poster)
    public void onSelectPoster() {

        // Each tap flips the filter. When on, it shows grey_dark text with the dark border; when
        // off, it returns to grey_light with the plain border. The callback receives the new
        // value.
        posterOnly = !posterOnly;
        posterV.setTextColor(posterOnly ? grey_dark : grey_light);
        posterV.setBackgroundResource(posterOnly ? R.drawable.btn_rectangle_grey_dark_border : R.drawable.btn_rectangle_grey_border);
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isPoster(posterOnly);
        }
    }

    @OnClick(R.id.hotlayout)
    public void onSelectHot() {
        // Selecting hot underlines hot, drops the order underline, resets the order label to "最早"
        // with icon_down_n, and sets isAsc false, so the next order tap flips it to true and shows
        // "最早" with icon_down_f.
        hotlineV.setVisibility(View.VISIBLE);
        hotV.setTextColor(grey_dark);
        orderlineV.setVisibility(View.INVISIBLE);
        orderV.setTextColor(grey_light);
        orderV.setText("最早");

        ordericonV.setImageResource(R.drawable.icon_down_n);
        isAsc = false;
        isHot = true;
        // Only isHot is reported here; order is not called for the isAsc change made above.
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isHot(isHot);
        }
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder() {
        // Every tap flips the direction, including when coming from the hot tab; from the start
        // state (isAsc true) the first tap gives false, the label "最新" and icon_up_f.
        isAsc = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");

        ordericonV.setImageResource(isAsc ? R.drawable.icon_down_f : R.drawable.icon_up_f);
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    /**
     * Optional: every handler checks for null, so without a callback the taps only change the
     * flags and the bar's look.
     */
    CommentChoiceCallback commentChoiceCallback;

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    /**
     * Each selection change arrives as its own call, so a listener tracking poster, hot and order
     * together must keep that combined state itself.
     */
    public interface CommentChoiceCallback {
        // 仅显示楼主 选中 true 未选中 false
        public void isPoster(boolean isPoster);

        // 热评在前 选中 true 未选中 false
        public void isHot(boolean isHot);

        // 排序 最早 true 最晚 false
        public void order(boolean isASC);
    }
}
