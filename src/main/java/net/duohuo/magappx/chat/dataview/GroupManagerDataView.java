/*
 * Shows one group member as JSON and toggles their manager role. change reads is_manager once and
 * posts to the remove or add endpoint, sending the group id from get("id") and the member's
 * user_id. On success it flips is_manager in that same JSON object and rebinds. Only a newly made
 * manager raises add_group_manager, with the member's user_id as payload.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * A member of the group (the adapter's "id") with the action that makes them a manager or no
 * longer one; a new manager fires add_group_manager.
 */
public class GroupManagerDataView extends DataView<JSONObject> {
    FrescoImageView headV;
    TextView nameV;
    TextView actionV;

    public GroupManagerDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        actionV = (TextView) view.findViewById(R.id.rows_action);
        actionV.setVisibility(View.VISIBLE);
        actionV.setTextColor(context.getResources().getColor(R.color.link));
        actionV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        headV.loadView(data.getString("head"), R.drawable.default_avatar, true);
        nameV.setText(data.getString("name"));
        // getBooleanValue returns false when is_manager is missing, so such members are offered
        // 设为管理员.
        actionV.setText(data.getBooleanValue("is_manager") ? "取消管理员" : "设为管理员");
    }

    private void change() {
        final JSONObject member = getData();
        // Captured before the request, so the reply flips exactly the state that was sent. The
        // data is unchanged until success, so a second tap before the reply reads the same flag.
        final boolean manager = member.getBooleanValue("is_manager");
        Net net = Net.url(manager ? API.Chat.removeGroupsManager : API.Chat.addGroupsManager);
        net.param("id", get("id"));
        net.param("user_id", member.getString("user_id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                    return;
                }
                member.put("is_manager", !manager);
                // Rebinding refreshes the button label from the flipped flag.
                bindView(member);
                // manager holds the old role, so !manager means the member has just been made a
                // manager; a removal fires no event.
                if (!manager) {
                    Ioc.get(EventBus.class).fireEvent(API.Event.add_group_manager, member.getString("user_id"));
                }
            }
        });
    }
}
