/*
 * Fills a reused user-row layout with a circle's icon, name and description from a JSON object.
 * The views are looked up once in the constructor and set again on every bind.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

/**
 * Circle home header with the circle's icon, name and description.
 */
public class CircleBasicInfomationDataView extends DataView<JSONObject> {
    FrescoImageView iconV;
    TextView nameV;
    TextView desV;

    public CircleBasicInfomationDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
    }

    @Override
    public void bindView(JSONObject data) {
        iconV.loadView(SafeJsonUtil.getString(data, "icon"), R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(data, "name"));
        String des = SafeJsonUtil.getString(data, "des");
        desV.setText(des);
        // A null or empty description hides the line so the row collapses. Rows that have a
        // description set it visible again, which matters because one view is rebound to many
        // rows.
        desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
    }
}
