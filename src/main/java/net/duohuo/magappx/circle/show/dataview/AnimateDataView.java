/*
 * Renders one row of a ranked user list from an AnimateItem and lets the viewer follow that user
 * from the row. The constructor inflates the row layout and passes it to setView. bindView fills
 * the rank, avatar, badges, counts and follow button from the item and the row's position. A tap
 * on the follow button goes to attentionClick, which either opens the user's home page or, once
 * login succeeds, calls attentionToNet. That method sends the request and, on success, flips the
 * same item's follow flag and calls notifyChange, so the item is the state shared between binding
 * and the network callback.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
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
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateDataView extends DataView<AnimateItem> {
    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tagv)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView usernameV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.attention)
    Button attentionV;


    @BindView(R.id.ranking)
    TextView randkingV;

    @BindView(R.id.head_tag)
    ImageView headTagV;

    /**
     * Text colours for the rank number: the first three ranks each get their own colour, and every
     * lower rank uses grey_light.
     */
    @BindColor(R.color.rank_first)
    int rankFirst;

    @BindColor(R.color.rank_second)
    int rankSecond;

    @BindColor(R.color.rank_third)
    int rankThird;

    @BindColor(R.color.grey_light)
    int grey_light;

    public AnimateDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.animate_item, null);
        setView(view);
    }

    @Override
    public void bindView(AnimateItem data) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // last.
        if (data == null) {
            return;
        }

        // The rank is the zero-based position plus one; the addition happens before the string
        // concatenation, so position 2 shows "3".
        randkingV.setText(getPosition() + 1 + "");
        // Positions 0 to 2 (ranks 1 to 3) show a medal image and a rank colour. Every other rank
        // hides the image with GONE and uses grey, so a recycled row never keeps an old medal.
        switch (getPosition() + 1) {
            case 1:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_first);
                randkingV.setTextColor(rankFirst);
                break;

            case 2:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_second);
                randkingV.setTextColor(rankSecond);
                break;

            case 3:
                headTagV.setVisibility(View.VISIBLE);
                headTagV.setImageResource(R.drawable.topic_activelist_third);
                randkingV.setTextColor(rankThird);
                break;

            default:
                headTagV.setVisibility(View.GONE);
                randkingV.setTextColor(grey_light);
        }

        headV.loadView(data.getHead(), R.color.image_def, true);

        // The certification badge shows only when its URL is neither null nor empty; otherwise it
        // is removed from the layout.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        usernameV.setText(data.getName());
        // The level icon is loaded with no empty check, unlike the medal and certification badges.
        FrescoResizeUtil.loadPic(levelV, data.getGroupIcoSrc());

        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }

        // Builds the summary line from the two counts; an applaud count of 12 and a reply count of
        // 3 give "收到12个赞 · 3条回复".
        StringBuilder sb = new StringBuilder();
        sb.append("收到").
                append(data.getApplaudCount()).
                append("个赞 · ").
                append(data.getReplyCount()).
                append("条回复");
        desV.setText(sb);

        // The follow button is hidden only when someone is logged in and the stored user id equals
        // this row's user id. A logged-out viewer always sees it.
        boolean isSelf = UserApi.checkLogin() && (Ioc.get(UserPreference.class).getUserId() == data.getUserId());
        attentionV.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Background and label both follow isIsFans: "已关注" with the unattention shape when already
        // followed, "关注" with the attention shape otherwise.
        attentionV.setBackgroundResource(data.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(data.isIsFans() ? "已关注" : "关注");
    }

    @OnClick({R.id.attention})
    public void attentionClick(View view) {
        if (getData() == null) {
            return;
        }
        // The flag is read once into a final local so the login callback below sees the value from
        // the moment of the tap.
        final boolean isFans = getData().isIsFans();
        // Tapping a user who is already followed opens that user's home page instead of sending a
        // request.
        if (isFans) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }

        // The follow request is handed to UserApi.afterLogin, so it is sent only through the login
        // callback.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!isFans) {
                    // A follow sends delete=false; the -1 never reaches the server because
                    // remove_his is added only for deletes.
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
     * Sends a follow or unfollow request for the bound user; delete selects whether the remove_his
     * value is sent, and on success the item's follow flag becomes !delete.
     */
    public void attentionToNet(String urlStr, final boolean delete, int remove_his) {
        Net net = Net.url(urlStr);
        if (delete) {
            net.param("remove_his", remove_his);
        }

        // The local flag changes and the row is redrawn only when the server reports success.
        final AnimateItem item = getData();
        // The item is captured before the request so the callback updates the same object even if
        // the view is rebound in between.
        net.param("user_id", item.getUserId());
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result data) {
                // A failed result changes nothing, so the button keeps its earlier state.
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
        // Opens the user's home page for a tap anywhere on the row; a tap before any data is bound
        // does nothing.
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
