/*
 * Lays out a row of pictures for an info item inside the LinearLayout it was given. Each bind
 * clears the row and rebuilds it from the list. In big mode a single picture keeps its own aspect
 * ratio. Otherwise up to three thumbnails share the width equally, with empty spacers standing in
 * for any missing ones.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * Pictures of an info row, drawn into the given LinearLayout: pic type 3 shows the first picture
 * big, any other type up to three side by side.
 */
public class BCInfoPicDataView extends DataView<List<Pic>> {
    private int picType;

    public BCInfoPicDataView(Context context, View view) {
        super(context, view);
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    @Override
    public void bindView(List<Pic> pics) {
        LinearLayout box = (LinearLayout) getRootView();
        box.setOrientation(LinearLayout.HORIZONTAL);
        // Cleared on every bind so a recycled row does not keep the pictures of its previous item.
        box.removeAllViews();
        boolean big = picType == 3;
        // Example: type 1 with 2 pics gives count 2; type 3 with 5 pics gives count 1. An empty
        // list gives 0, which leaves the row with only spacers, or empty in big mode.
        int count = Math.min(pics.size(), big ? 1 : 3);
        int gap = IUtil.dip2px(context, 4);
        for (int i = 0; i < count; i++) {
            Pic pic = pics.get(i);
            FrescoImageView picV = new FrescoImageView(context);
            // In big mode the picture's own width/height is used when both are positive (800×600
            // gives 1.33), else 16:9. Thumbnails are always 4:3.
            picV.setAspectRatio(big && pic.getWidth() > 0 && pic.getHeight() > 0 ? (float) pic.getWidth() / pic.getHeight() : big ? 16f / 9 : 4f / 3);
            // Big mode loads the full url; thumbnails prefer urlSmall and fall back to url when it
            // is null.
            picV.loadView(API.fixUrl(big ? pic.getUrl() : pic.getUrlSmall() != null ? pic.getUrlSmall() : pic.getUrl()), R.color.image_def);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = i == 0 ? 0 : gap;
            box.addView(picV, params);
        }
        // Pads a short thumbnail row with empty weight-1 views so each picture stays one third
        // wide. Example: with 2 pics one spacer is added. Big mode adds none.
        for (int i = count; !big && i < 3; i++) {
            box.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
    }
}
