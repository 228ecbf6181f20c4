/*
 * Shows a fan or followed user in rows_user_item and lets the viewer follow or unfollow them.
 * bindView derives all button state from isIs_follow, so follow only has to update that flag and
 * rebind. follow picks the add or remove endpoint, sends the user id with a GET, and on success
 * writes the new flag into the FansData it started with. The row is redrawn only if it still shows
 * that same object. A failure leaves the flag unchanged and shows the server's message.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * A fan or followed user: head, badge, name, sign, and a follow / unfollow button (none on the
 * user's own row). A tap on the row opens the user's home.
 */
public class FansShowDataView extends DataView<FansData> {
    FrescoImageView headV;
    FrescoImageView headTagV;
    TextView signV;
    TextView followV;
    UserNameDataView nameDataView;

    public FansShowDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        nameDataView = new UserNameDataView(context, view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        headTagV = (FrescoImageView) view.findViewById(R.id.rows_head_tag);
        signV = (TextView) view.findViewById(R.id.rows_des);
        followV = (TextView) view.findViewById(R.id.rows_action);
        followV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the current flag: a followed user is removed and an
                // unfollowed one is added.
                follow(!getData().isIs_follow());
            }
        });
        view.findViewById(R.id.rows_body).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(FansData data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        // Badge visibility depends on whether cert_pic_url is empty, and it is reset on every bind
        // so a recycled row does not keep an old badge.
        headTagV.setVisibility(TextUtils.isEmpty(data.getCert_pic_url()) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.getCert_pic_url(), R.color.image_def);
        nameDataView.setData(data);
        signV.setText(data.getSign());
        signV.setVisibility(TextUtils.isEmpty(data.getSign()) ? View.GONE : View.VISIBLE);
        // The stored user id is turned into a string to match the string user_id. On the viewer's
        // own row the button is hidden, so there is no follow action for oneself.
        boolean me = String.valueOf(Ioc.get(UserPreference.class).getUserId()).equals(data.getUser_id());
        followV.setVisibility(me ? View.GONE : View.VISIBLE);
        // A followed user gets 已关注 in grey on a grey button; others get + 关注 in the link colour on
        // a bordered button.
        followV.setText(data.isIs_follow() ? "已关注" : "+ 关注");
        followV.setTextColor(getContext().getResources().getColor(data.isIs_follow() ? R.color.grey_shallow : R.color.link));
        followV.setBackgroundResource(data.isIs_follow() ? R.drawable.btn_rectangle_grey : R.drawable.btn_rectangle_grey_border);
    }

    private void follow(final boolean add) {
        Net net = Net.url(add ? "https://api.example/mag/user/v1/UserRelation/fansAdd" : "https://api.example/mag/user/v1/UserRelation/removeRelation");
        net.param("user_id", getData().getUser_id());
        // remove_his 0 is sent only with the remove request.
        if (!add) {
            net.param("remove_his", 0);
        }
        // Captured before the request, so the reply updates the item that was tapped even if the
        // row has been rebound in the meantime.
        final FansData data = getData();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    data.setIs_follow(add);
                    // Identity check: if the row now shows another item, the captured item is
                    // still updated but the row is not redrawn.
                    if (data == getData()) {
                        bindView(data);
                    }
                } else {
                    Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                }
            }
        });
    }
}
