/*
 * A reduced filter bar for a reply list. It inflates the same item_show_comment_choice layout, but
 * hides the poster and hot controls, leaving only the order toggle. bindView shows or hides
 * choicelayout depending on whether data is null, and sets the comment_hint label. The order
 * handler flips the direction, restyles the bar and reports through an optional callback.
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

public class ShowCommentDetailChoiceDataView extends DataView {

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
    @BindView(R.id.comment_hint)
    TextView commentHintV;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    boolean posterOnly = false;
    boolean isHot = false;
    boolean isAsc = true;

    public ShowCommentDetailChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
        // INVISIBLE keeps the two hidden controls' space in the row. These reads need posterV and
        // hotV already bound by the time setView returns, or they fail with a null reference.
        posterV.setVisibility(View.INVISIBLE);
        hotV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindView(Object data) {
        if (data == null) {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        } else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }
        // The hint text is set on every bind, including when data is null and the bar is hidden.
        commentHintV.setText("I 全部回复");
    }


    @OnClick(R.id.orderlayout)
    public void onSeclectOrder() {
        // Same flip as the list bar, but here ascending shows icon_up_f and descending
        // icon_down_f; from the start state the first tap gives isAsc false, the label "最新" and
        // icon_down_f.
        isAsc = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");

        ordericonV.setImageResource(isAsc ? R.drawable.icon_up_f : R.drawable.icon_down_f);
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        isHot = false;
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    /**
     * Only order is called from this class, since the poster and hot controls have no click
     * handlers here.
     */
    CommentChoiceCallback commentChoiceCallback;

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }

    public interface CommentChoiceCallback {
        // 仅显示楼主 选中 true 未选中 false
        public void isPoster(boolean isPoster);

        // 热评在前 选中 true 未选中 false
        public void isHot(boolean isHot);

        // 排序 最早 true 最晚 false
        public void order(boolean isASC);
    }
}
