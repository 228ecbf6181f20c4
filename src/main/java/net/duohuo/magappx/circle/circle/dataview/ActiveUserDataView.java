/*
 * Binds a JSON object into a header row: the title text, then one round head image for each entry
 * in its "list" array, rebuilt on every bind. The "more" listener is set once in the constructor
 * but reads circle_id and type from whatever data is bound when it is clicked, so it follows
 * rebinds.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

/**
 * Circle home header with a row of active members' heads; a head opens that member's home, the
 * title row the circle's member list ("show" circles) or its forum members.
 */
public class ActiveUserDataView extends DataView<JSONObject> {
    TextView titleV;
    LinearLayout headsV;

    public ActiveUserDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_active_users, null);
        setView(view);
        titleV = (TextView) view.findViewById(R.id.rows_header);
        headsV = (LinearLayout) view.findViewById(R.id.rows_heads);
        ((TextView) view.findViewById(R.id.rows_extra)).setText("更多");
        view.findViewById(R.id.rows_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String circleId = SafeJsonUtil.getString(getData(), "circle_id");
                // Calling equals on the literal means a missing type cannot throw; it simply takes
                // the else branch.
                if ("show".equals(SafeJsonUtil.getString(getData(), "type"))) {
                    UrlSchemeProxy.showMember(getContext()).circle_id(circleId).go();
                } else {
                    UrlSchemeProxy.threadMember(getContext()).circle_id(circleId).go();
                }
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        String title = SafeJsonUtil.getString(data, "title");
        // Only null gets the fixed default; an empty title is shown as empty.
        titleV.setText(title == null ? "活跃用户" : title);
        // Clearing first stops heads from an earlier bind from piling up when the view is reused.
        headsV.removeAllViews();
        // A missing list leaves the row with no heads, because the null check sits in the loop
        // condition.
        JSONArray users = data.getJSONArray("list");
        // Each head is a 40dp square with a right margin of a quarter of that, so there is 10dp
        // between heads.
        int size = IUtil.dip2px(getContext(), 40);
        for (int i = 0; users != null && i < users.size(); i++) {
            // Declared final so the click listener below captures this entry, and each head opens
            // its own user.
            final JSONObject user = users.getJSONObject(i);
            FrescoImageView headV = new FrescoImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 4;
            headsV.addView(headV, params);
            headV.loadView(SafeJsonUtil.getString(user, "head"), R.drawable.default_avatar, true);
            headV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(user, "user_id")).go();
                }
            });
        }
    }
}
