/*
 * Builds a full-window popup with a translucent dark backdrop centring a red card that holds the
 * packet title and an open button. The button closes the popup and then hands the item's link to
 * UrlScheme, while a tap on the backdrop only closes it. A null item gives an empty title and a
 * button that just closes.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

/**
 * Red packet offer after a share: its title and an "open" button leading to its link; a tap
 * outside closes it.
 */
public class RedPacketPopupWindow extends PopupWindow {
    private Context context;
    /**
     * Kept so the click handler can read the link after construction.
     */
    private RedPacketItem item;

    public RedPacketPopupWindow(Context context, RedPacketItem item) {
        super(context);
        this.context = context;
        this.item = item;
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0x99000000);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(0xffd84e43);
        int padding = IUtil.dip2px(context, 24);
        card.setPadding(padding, padding, padding, padding);
        TextView titleV = new TextView(context);
        titleV.setTextColor(Color.WHITE);
        titleV.setTextSize(18);
        titleV.setText(item == null ? "" : item.getTitle());
        card.addView(titleV);
        TextView openV = new TextView(context);
        openV.setText("开红包");
        openV.setTextColor(0xffd84e43);
        openV.setBackgroundColor(0xfffddb92);
        // Vertical button padding is a third of the card's, so 72 px of card padding gives 24 px
        // above and below the label.
        openV.setPadding(padding, padding / 3, padding, padding / 3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        card.addView(openV, params);
        root.addView(card);
        openV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the link is followed.
                dismiss();
                if (RedPacketPopupWindow.this.item != null) {
                    UrlScheme.toUrl(RedPacketPopupWindow.this.context, RedPacketPopupWindow.this.item.getLink());
                }
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background leaves the root's own dim colour as the only backdrop, and
        // focusable lets the popup take focus.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    public void show(Activity activity) {
        // Centre gravity with full-window size covers the whole activity window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
