/*
 * Renders a friend application in the shared rows_user_item layout, turning on its description and
 * both action buttons. Each button calls answer with its own endpoint. answer posts the friend_id
 * of the bound application and, on success, fires agreeOrdelApply without touching this row, so
 * whoever listens must reload the list. On failure the server's message appears as a short toast.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;

/**
 * One chat/friend application: who asked and what they wrote, with agree and delete. Either answer
 * goes to the server, then "agreeOrdelApply" makes the list reload.
 */
public class ChatApplicationDataView extends DataView<ChatApplicationBean> {
    FrescoImageView headV;
    TextView nameV;
    TextView desV;

    public ChatApplicationDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        // rows_user_item is shared with other rows. This one turns on the description and both
        // buttons and styles them once here, not on every bind, because every application row
        // looks the same.
        desV.setVisibility(View.VISIBLE);
        TextView agreeV = (TextView) view.findViewById(R.id.rows_action);
        agreeV.setVisibility(View.VISIBLE);
        agreeV.setText("同意");
        agreeV.setTextColor(context.getResources().getColor(R.color.white));
        agreeV.setBackgroundResource(R.color.link);
        agreeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer("https://app.customer.example/mag/user/v1/UserRelation/applyAgree");
            }
        });
        TextView delV = (TextView) view.findViewById(R.id.rows_action2);
        delV.setVisibility(View.VISIBLE);
        delV.setText("删除");
        delV.setTextColor(context.getResources().getColor(R.color.grey_dark));
        delV.setBackgroundResource(R.color.grey_bg);
        delV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer("https://app.customer.example/mag/user/v1/UserRelation/delFriendApply");
            }
        });
    }

    @Override
    public void bindView(ChatApplicationBean data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
        desV.setText(data.getContent());
    }

    private void answer(String url) {
        Net net = Net.url(url);
        // friend_id is read when the button is tapped, so it belongs to the application bound to
        // this possibly recycled row at that moment.
        net.param("friend_id", getData().getFriend_id());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Nothing changes locally; the row stays as it is until a listener for
                    // agreeOrdelApply reloads the list.
                    Ioc.get(EventBus.class).fireEvent("agreeOrdelApply");
                } else {
                    Ioc.get(IDialog.class).showToastShort(context, result.msg());
                }
            }
        });
    }
}
