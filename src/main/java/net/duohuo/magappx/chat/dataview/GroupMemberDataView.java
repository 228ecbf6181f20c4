/*
 * Binds a GroupMemberBean and labels the owner or a manager. On a tap, the viewer's role comes
 * from the isManager and is_master values read through get. An owner or manager who taps another
 * member, not the owner, gets a BottomGroupPanelDialog built from the member's prefixed chat id,
 * the group_id and id values, and the member's name. Any other tap, including one on the viewer's
 * own row, opens the member's home.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.view.dialog.BottomGroupPanelDialog;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A group member with the owner / manager mark. The group's owner or a manager gets the member
 * panel (mute, remove) for other non-owner members; otherwise a tap opens the member's home.
 */
public class GroupMemberDataView extends DataView<GroupMemberBean> {
    FrescoImageView headV;
    TextView nameV;
    TextView roleV;

    public GroupMemberDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        roleV = (TextView) view.findViewById(R.id.rows_extra);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupMemberBean member = getData();
                // Boolean.TRUE.equals treats a missing or non-Boolean value as false.
                boolean manager = Boolean.TRUE.equals(get("isManager")) || Boolean.TRUE.equals(get("is_master"));
                boolean me = String.valueOf(Ioc.get(UserPreference.class).getUserId()).equals(member.getUser_id());
                if (manager && !me && !member.is_master()) {
                    // The context is cast to Activity, so this row must be built with an Activity
                    // context or the cast throws.
                    new BottomGroupPanelDialog((Activity) getContext(), MagappChatCore.user_prefix + member.getUser_id(),
                            (String) get("group_id"), (String) get("id"), member.getName(), true).show();
                } else {
                    UrlSchemeProxy.userHome(getContext()).userId(member.getUser_id()).go();
                }
            }
        });
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
        // The owner label wins when both flags are set, and the label is hidden when neither flag
        // is set.
        roleV.setText(data.is_master() ? "群主" : "管理员");
        roleV.setVisibility(data.is_master() || data.is_manager() ? View.VISIBLE : View.GONE);
    }
}
