/*
 * Shows one join request as JSON with agree and refuse buttons, styled once in the constructor.
 * Both buttons call answer with their own endpoint. answer posts the group id from get("id") along
 * with the applicant's user_id. On success the request is removed from the adapter's list and the
 * adapter is notified, so the row disappears without a reload. On failure the server's message is
 * toasted and the row stays.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * One pending request to join the group (the adapter's "id"), with agree and refuse; the row goes
 * once the server takes the answer.
 */
public class JoinGroupApplyDataView extends DataView<JSONObject> {
    FrescoImageView headV;
    TextView nameV;

    public JoinGroupApplyDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        TextView agreeV = (TextView) view.findViewById(R.id.rows_action);
        agreeV.setVisibility(View.VISIBLE);
        agreeV.setText("同意");
        agreeV.setTextColor(context.getResources().getColor(R.color.white));
        agreeV.setBackgroundResource(R.color.link);
        agreeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(API.Chat.agreedApplyJoinMember);
            }
        });
        TextView refuseV = (TextView) view.findViewById(R.id.rows_action2);
        refuseV.setVisibility(View.VISIBLE);
        refuseV.setText("拒绝");
        refuseV.setTextColor(context.getResources().getColor(R.color.grey_dark));
        refuseV.setBackgroundResource(R.color.grey_bg);
        refuseV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(API.Chat.deleteApplyJoinMember);
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        headV.loadView(data.getString("head"), R.drawable.default_avatar, true);
        nameV.setText(data.getString("name"));
    }

    private void answer(String url) {
        // Captured at tap time, so success removes that same object from the adapter even if this
        // row has been rebound in the meantime.
        final JSONObject request = getData();
        Net net = Net.url(url);
        net.param("id", get("id"));
        net.param("user_id", request.getString("user_id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // If the object is no longer in the list, remove changes nothing and the
                    // notify only redraws.
                    getAdapter().getValues().remove(request);
                    getAdapter().notifyDataSetChanged();
                } else {
                    Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                }
            }
        });
    }
}
