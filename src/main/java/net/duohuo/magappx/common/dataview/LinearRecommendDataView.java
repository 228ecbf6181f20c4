/*
 * Shows a titled list of recommended items. bindView fills the header, clears rows left from an
 * earlier bind and inflates one row per item with its title, source, an optional picture and an
 * optional label image. Each row stores its link as a view tag, and the shared itemClick listener
 * reads it back to open the link; the more button opens the bean's more link. Titles may contain
 * clickable topic spans, which LinkMovementMethodOverride triggers without swallowing other taps
 * on the row.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class LinearRecommendDataView extends DataView<LineRecommonderBean> {
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    View moreV;

    private TopBlankDataView topBlankDataView;

    @Override
    public void bindView(LineRecommonderBean lineRecommonderBean) {
        // Concatenating with an empty string turns the top blank value into the String the spacer
        // view takes.
        topBlankDataView.setData(lineRecommonderBean.getTop_blank() + "");
        if (lineRecommonderBean.isTitle_show()) {
            titleV.setText(lineRecommonderBean.getTitle());
            titleV.setVisibility(View.VISIBLE);
        } else {
            titleV.setVisibility(View.GONE);
        }
        moreV.setVisibility(lineRecommonderBean.isMore_show() ? View.VISIBLE : View.GONE);

        LinearLayout layout = (LinearLayout)getRootView().findViewById(R.id.container);

        //清空
        for (int i = layout.getChildCount() - 1; i >= 2; i--) {
            View view = layout.getChildAt(i);
            layout.removeView(view);
        }

        for (int i = 0; i < lineRecommonderBean.getItems().size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_recommend_linear,null);
            layout.addView(linearLayout);
            LineRecommonderBean.ItemsBean itemsBean = lineRecommonderBean.getItems().get(i);
            TextView contentV = (TextView) linearLayout.findViewById(R.id.content);
            // A touch listener is used rather than a movement method so taps outside a span still
            // fall through to the row's click listener.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(TextFaceUtil.parseTopicLink(itemsBean.getTitle()));
            ((TextView) linearLayout.findViewById(R.id.des)).setText(itemsBean.getFrom());
            linearLayout.setOnClickListener(itemClick);
            // itemClick casts this tag back to String, so it must hold the link.
            linearLayout.setTag(itemsBean.getLink());
            List<LineRecommonderBean.ItemsBean.PicsArrBean> picList = itemsBean.getPics_arr();
            FrescoImageView imageView = (FrescoImageView) linearLayout.findViewById(R.id.pic);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
            // Keeps the picture at a 178:136 ratio: a width of 178 px gives 136 px and 356 px
            // gives 272 px, with integer division rounding down.
            layoutParams.height = layoutParams.width*136/178;
            imageView.setLayoutParams(layoutParams);
            if (picList == null || picList.size() <= 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setWidthAndHeight(layoutParams.width, layoutParams.height);
                imageView.loadView(API.fixUrl(picList.get(0).getUrl()), R.color.image_def);
            }
            if (!TextUtils.isEmpty(itemsBean.getLabel())) {
                FrescoResizeUtil.loadPic((FrescoImageView) linearLayout.findViewById(R.id.tag), API.fixUrl(itemsBean.getLabel()));
            }
        }
    }

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String link = (String) v.getTag();
            UrlScheme.toUrl(getContext(), link);
        }
    };

    public LinearRecommendDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_linear,null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));

    }

    @OnClick(R.id.more)
    public void toMore(View v){
        // With an empty more link the tap does nothing.
        if (!TextUtils.isEmpty(getData().getMore_link())){
            UrlScheme.toUrl(getContext() ,getData().getMore_link());
        }
    }

    public static class LinkMovementMethodOverride implements View.OnTouchListener {
        public LinkMovementMethodOverride() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();

            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // DOWN and UP over a span are consumed so the row does not also handle them,
                    // but only UP fires the span; any other touch returns false and reaches the
                    // row.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
