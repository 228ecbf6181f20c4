/*
 * Fills a name text and a sex mark found inside a given view, from any data that fastjson can turn
 * into a JSONObject. The constructor looks up the views once. Bind converts the data, so beans and
 * JSON objects are both read by field name.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * Draws a user's name and sex mark into the given box (or row). The data may be any bean with
 * name (or user_name) and sex; sex 1 is male, 2 female.
 */
public class UserNameDataView extends DataView<Object> {
    private TextView nameV;
    private ImageView sexV;

    public UserNameDataView(Context context, View view) {
        super(context, view);
        // Tries the user_name id first and then name; either text view or the sex view may be
        // absent, and bind checks each one for null.
        nameV = (TextView) view.findViewById(R.id.user_name);
        if (nameV == null) {
            nameV = (TextView) view.findViewById(R.id.name);
        }
        sexV = (ImageView) view.findViewById(R.id.sex);
    }

    @Override
    public void bindView(Object data) {
        // The cast needs data that converts to a JSON object, such as a bean or a map, not a plain
        // string or number.
        JSONObject jo = (JSONObject) JSON.toJSON(data);
        String name = jo.getString("name");
        if (nameV != null) {
            // The name key wins; user_name is used only when name is null.
            nameV.setText(name != null ? name : jo.getString("user_name"));
        }
        if (sexV == null) {
            return;
        }
        // A missing sex reads as 0. Any value other than 1 or 2 hides the mark.
        int sex = jo.getIntValue("sex");
        sexV.setVisibility(sex == 1 || sex == 2 ? View.VISIBLE : View.GONE);
        if (sex == 1 || sex == 2) {
            // An 8dp circle, drawn in code, with one fill color for 1 and another for 2.
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(sex == 1 ? 0xff4a90e2 : 0xffff6b9a);
            int size = IUtil.dip2px(context, 8);
            mark.setSize(size, size);
            sexV.setImageDrawable(mark);
        }
    }
}
