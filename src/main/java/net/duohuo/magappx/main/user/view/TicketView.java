/*
 * Builds a row in code: a 60dp square picture beside a vertical column holding a black 16sp title
 * and a gray description, all inside 12dp padding. row and bind are package-level statics so
 * CardView reuses the same layout; bind finds its views by the ids that row assigns, so the two
 * must be changed together.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.model.Ticket;

/**
 * Coupon (or used card) row: picture, title and description. CardView uses the same row.
 */
public class TicketView extends DataView<Ticket> {

    public TicketView(Context context) {
        super(context);
        setView(row(context));
    }

    /**
     * Sizes are converted from dp to pixels for the current screen; the text column gets only left
     * padding, which separates it from the picture.
     */
    static View row(Context context) {
        LinearLayout box = new LinearLayout(context);
        int padding = IUtil.dip2px(context, 12);
        box.setPadding(padding, padding, padding, padding);
        FrescoImageView picV = new FrescoImageView(context);
        picV.setId(R.id.pic);
        int size = IUtil.dip2px(context, 60);
        box.addView(picV, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView titleV = new TextView(context);
        titleV.setId(R.id.title1);
        titleV.setTextSize(16);
        titleV.setTextColor(Color.BLACK);
        texts.addView(titleV);
        TextView desV = new TextView(context);
        desV.setId(R.id.des);
        desV.setTextColor(Color.GRAY);
        texts.addView(desV);
        box.addView(texts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    /**
     * The picture URL goes through API.fixUrl before loading, with image_def as the placeholder.
     */
    static void bind(View row, String pic, String title, String des) {
        ((FrescoImageView) row.findViewById(R.id.pic)).loadView(API.fixUrl(pic), R.color.image_def);
        ((TextView) row.findViewById(R.id.title1)).setText(title);
        ((TextView) row.findViewById(R.id.des)).setText(des);
    }

    @Override
    public void bindView(Ticket data) {
        bind(getRootView(), data.getPic(), data.getTitle(), data.getDes());
    }
}
