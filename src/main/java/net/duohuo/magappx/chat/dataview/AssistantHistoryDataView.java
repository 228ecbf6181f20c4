/*
 * Binds a JSON message to an assistant_msg_item row, showing createTimeStr and content as
 * received. The click handler reads the row's current data when tapped.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * One past message of an assistant: its time and text; a message with a link opens it.
 */
public class AssistantHistoryDataView extends DataView<JSONObject> {
    TextView timeV;
    TextView contentV;

    public AssistantHistoryDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.assistant_msg_item, null);
        setView(view);
        // This time view id comes from the core library's R class, not the app's.
        timeV = (TextView) view.findViewById(net.duohuo.core.R.id.time);
        contentV = (TextView) view.findViewById(R.id.content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read on each tap, so a recycled row opens the link of whatever
                // message it now holds. A missing or empty link makes the tap do nothing.
                if (!TextUtils.isEmpty(getData().getString("link"))) {
                    UrlScheme.toUrl(getContext(), getData().getString("link"));
                }
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        // Shown exactly as sent, with no date formatting in this row.
        timeV.setText(data.getString("createTimeStr"));
        contentV.setText(data.getString("content"));
    }
}
