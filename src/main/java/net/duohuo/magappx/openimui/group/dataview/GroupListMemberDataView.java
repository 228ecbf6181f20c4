/*
 * Binds one group row and, on tap, opens a share pop-up aimed at that group's conversation. The
 * share object comes from the data view's own store under "shareInfo", not from the bound bean.
 * The bean supplies the group id for the conversation and the picture, name and count for the row.
 */
package net.duohuo.magappx.openimui.group.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

/**
 * A joined group: picture, name and member count. A tap shares the adapter's "shareInfo" into that
 * group's chat and, once sent, closes the picker.
 */
public class GroupListMemberDataView extends DataView<GroupListBean> {
    FrescoImageView picV;
    TextView nameV;
    TextView countV;

    public GroupListMemberDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        picV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        countV = (TextView) view.findViewById(R.id.rows_extra);
        // Made visible here because bindView always writes the member count into it.
        countV.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = (Share) get("shareInfo");
                // With no share attached, a tap does nothing.
                if (share == null) {
                    return;
                }
                // The cast requires the row to sit in an Activity context, since that Activity
                // both hosts the pop-up and is finished after sending.
                final Activity activity = (Activity) getContext();
                ShareToChatPopWindow pop = new ShareToChatPopWindow(activity, share,
                        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(getData().getGroup_id(), 2));
                pop.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                    @Override
                    public void sendSucess() {
                        activity.finish();
                    }
                });
                pop.show(activity);
            }
        });
    }

    @Override
    public void bindView(GroupListBean data) {
        picV.loadView(data.getIcon_url(), R.drawable.defaultpage_groupchat, true);
        nameV.setText(data.getName());
        // Shows, for example, 12人 for twelve members.
        countV.setText(data.getMembers_number() + "人");
    }
}
