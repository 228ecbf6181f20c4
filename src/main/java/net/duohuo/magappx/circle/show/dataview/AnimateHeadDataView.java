/*
 * Renders the header block of the same user list from an InitiatorItem: avatar, name, level icon
 * and a follow button. Unlike the ranked rows, a null item collapses the whole block instead of
 * being ignored. The follow flow matches the row view: attentionClick checks the current flag,
 * waits for login, then calls attentionToNet, whose successful result flips the item's flag and
 * calls notifyChange.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateHeadDataView extends DataView<InitiatorItem> {


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.user_name)
    TextView usernameV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.attention)
    Button attentionV;

    @BindView(R.id.item_view)
    View itemV;

    /**
     * The label, the item area and the divider line are shown or hidden together, depending on
     * whether an item is bound.
     */
    @BindView(R.id.label)
    View labelV;

    @BindView(R.id.line)
    View lineV;

    public AnimateHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_animate_head_two, null);
        setView(view);
    }

    @Override
    public void bindView(InitiatorItem data) {
        // With no item, all three parts are set to GONE so the header takes no space; with an item
        // they are set back to VISIBLE, undoing an earlier null bind.
        boolean isEmpty = data == null;

        labelV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        itemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        lineV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (isEmpty) {
            return;
        }

        headV.loadView(data.getHead(), R.color.image_def, true);

        FrescoResizeUtil.loadPic(levelV, data.getGroupIcoSrc());

        usernameV.setText(data.getName());
        // The follow button is hidden only for the logged-in user's own entry; logged-out viewers
        // always see it.
        boolean isSelf = UserApi.checkLogin() && (Ioc.get(UserPreference.class).getUserId() == data.getUserId());
        attentionV.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // The button style and the "已关注"/"关注" label are both taken from isIsFans.
        attentionV.setBackgroundResource(data.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(data.isIsFans() ? "已关注" : "关注");
    }

    @OnClick({R.id.attention})
    public void attentionClick(View view) {
        if (getData() == null) {
            return;
        }
        // Captured as final so the login callback uses the flag as it was at tap time.
        final boolean isFans = getData().isIsFans();
        // When the user is already followed, the tap opens that user's home page and sends
        // nothing.
        if (isFans) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }

        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!isFans) {
                    // Follow request: delete is false, so only user_id is sent.
                    attentionToNet("https://app.site.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    ActionSheet sheet = new ActionSheet(context);


                    View itemView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                    TextView nameV = (TextView) itemView.findViewById(R.id.name);
                    nameV.setTextColor(context.getResources().getColor(R.color.grey_light));
                    nameV.setText("确定要取消关注吗");
                    sheet.addItemView(itemView);
                    sheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});


                    sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer data) {
                            if (1 == data) {
                                attentionToNet("https://app.site.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            } else if (2 == data) {
                                attentionToNet("https://app.site.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                            }
                        }
                    });
                    sheet.show((Activity) context);
                }
            }
        });
    }

    /**
     * Same request flow as AnimateDataView: the flag is set and the view is redrawn only on a
     * successful result.
     */
    public void attentionToNet(String urlStr, final boolean delete, int remove_his) {
        Net net = Net.url(urlStr);
        // remove_his is added only for delete requests; follow requests never carry it.
        if (delete) {
            net.param("remove_his", remove_his);
        }

        // Held in a final local so the callback flips the flag on the item the request was made
        // for.
        final InitiatorItem item = getData();
        net.param("user_id", item.getUserId());
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result data) {
                // Only a successful result updates the flag; a failure leaves the button as it
                // was.
                if (data.success()) {
                    item.setIsFans(!delete);
                    notifyChange();
                }
            }

        });
    }

    //点击条目进入用户主页
    @OnClick({R.id.item_view})
    public void headClick() {
        // A tap on the header before any item is bound is ignored.
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
