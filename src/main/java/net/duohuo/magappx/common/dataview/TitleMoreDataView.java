/*
 * Builds a header row once, in the constructor, inside a LinearLayout it was given. The title
 * takes the left, and a fixed "more" label sits on the right. Each bind only sets the text and the
 * visibility. Tapping "more" opens the bound item's moreLink through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * Module header row built into the given (empty) LinearLayout: the title on the left and a
 * "more" link on the right.
 */
public class TitleMoreDataView extends DataView<TitleMoreItem> {
    private TextView titleV;
    private TextView moreV;

    public TitleMoreDataView(Context context, View view) {
        super(context, view);
        // Children are added here, not in bind, so the passed view must be an empty LinearLayout
        // and this constructor should run only once per view.
        LinearLayout box = (LinearLayout) view;
        box.setOrientation(LinearLayout.HORIZONTAL);
        int padding = IUtil.dip2px(context, 12);
        box.setPadding(padding, padding, padding, padding);
        titleV = new TextView(context);
        titleV.setTextSize(16);
        titleV.setTextColor(Color.BLACK);
        // Weight 1 with zero width lets the title fill the free space and pushes the more label to
        // the right edge.
        box.addView(titleV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        moreV = new TextView(context);
        moreV.setText("更多 >");
        moreV.setTextColor(Color.GRAY);
        box.addView(moreV);
        moreV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at tap time, so it follows whatever data was bound last.
                UrlScheme.toUrl(getContext(), getData().getMoreLink());
            }
        });
    }

    @Override
    public void bindView(TitleMoreItem data) {
        // The whole row is hidden only when both the title and more are switched off.
        getRootView().setVisibility(data.isTitleShow() || data.isMoreShow() ? View.VISIBLE : View.GONE);
        titleV.setText(data.getTitle());
        // INVISIBLE keeps the title's space, so a lone more label stays on the right.
        titleV.setVisibility(data.isTitleShow() ? View.VISIBLE : View.INVISIBLE);
        moreV.setVisibility(data.isMoreShow() ? View.VISIBLE : View.GONE);
    }
}
