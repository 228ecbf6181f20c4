/*
 * Shows a cover image with a title from a JSON object, and a tap opens its link. setParams sizes
 * the image to the full display width, with the height taken from the given ratio. Sizing is kept
 * apart from bindView, so a caller sets the size and the data independently.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * Circle home cover: the top forum's picture across the screen, sized by the cover's width and
 * height, with its title; a tap opens its link.
 */
public class CircleInfoCoverDataView extends DataView<JSONObject> {
    FrescoImageView coverV;
    TextView titleV;

    public CircleInfoCoverDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_cover, null);
        setView(view);
        coverV = (FrescoImageView) view.findViewById(R.id.rows_head);
        titleV = (TextView) view.findViewById(R.id.rows_header);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the tap happens, from the current data; an empty or
                // missing link makes the tap do nothing.
                String link = SafeJsonUtil.getString(getData(), "link");
                if (!TextUtils.isEmpty(link)) {
                    UrlScheme.toUrl(getContext(), link);
                }
            }
        });
    }

    /**
     * Zero or missing sizes fall back to a 2:1 cover.
     */
    public void setParams(Integer width, Integer height) {
        int w = IUtil.getDisplayWidth();
        // Example: a display 1080 wide with width 750 and height 300 gives 1080*300/750 = 432;
        // integer division drops any fraction.
        int h = width == null || height == null || width <= 0 || height <= 0 ? w / 2 : w * height / width;
        // Edits the image's existing layout params in place, then reapplies them so the new size
        // takes effect.
        ViewGroup.LayoutParams params = coverV.getLayoutParams();
        params.width = w;
        params.height = h;
        coverV.setLayoutParams(params);
        // The same size is also handed to the image view itself, alongside its layout params.
        coverV.setWidthAndHeight(w, h);
    }

    @Override
    public void bindView(JSONObject data) {
        coverV.loadView(SafeJsonUtil.getString(data, "pic"), R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data, "title"));
    }
}
