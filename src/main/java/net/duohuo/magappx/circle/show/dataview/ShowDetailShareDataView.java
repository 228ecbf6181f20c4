/*
 * Shows the share panel under a show detail and sends the detail's link to a chosen platform
 * through the Umeng share API. The constructor hides platform buttons whose app id or secret is
 * empty. bindView then toggles the share, share-task and red-packet views from the ShowDetail and
 * SiteConfig, and stores whether a red packet exists. A button click calls share, which builds a
 * web link card from getData() and starts the share action. umShareListener handles the result: it
 * shows or hides progress, reports a success to the server, notifies the optional callbacks and
 * may open a red-packet popup. Because share and the listener read getData() and hasRedPacket,
 * bindView must have run first.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.ShareMediaUtil;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;

public class ShowDetailShareDataView extends DataView<ShowDetail> {
    /**
     * Base text for the award rule label; bindView may append a rules-link suffix to it.
     */
    @BindString(R.string.share_task_des)
    String shareTaskDes;
    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;
    @BindView(R.id.share_item)
    View shareItem;
    /**
     * bindView sets this view's visibility twice, and the second assignment, driven by the
     * share-task flag, is the one that sticks.
     */
    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;
    @BindView(R.id.award_box)
    View awardBox;
    @BindView(R.id.red_packet_record)
    TextView redPacketRecordV;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.award_rule)
    TextView awardRuleV;

    /**
     * Optional; the listener checks for null before calling it.
     */
    CallBack callBack;
    private OpenTaskCallBack openTaskCallBack;
    /**
     * In this class only onShareSuccess is invoked, and it receives share_media.toString() as the
     * platform name.
     */
    public interface CallBack{
        void onReport();
        void onCard();
        void onRefresh();
        void onShareSuccess(String platform);
    }

    /**
     * Written by bindView and read in the share success handler; it stays false until bindView
     * runs.
     */
    private boolean hasRedPacket;

    public interface OpenTaskCallBack {
        void onOpenTaskCallBack();
    }

    /**
     * setVisible dereferences the button fields, so they must already be populated when it runs
     * here.
     */
    public ShowDetailShareDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.share_layout, null));
        setVisible();
    }

    /**
     * Hides a platform's buttons when either its app id or its secret string is empty. For
     * example, an empty wx_secret hides both WeChat buttons. Nothing in this class shows them
     * again.
     */
    private void setVisible() {
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))) {
            sinaView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(ShowDetail data) {
        // All three share views follow the single isOpenShare flag.
        shareItem.setVisibility(data.isOpenShare() ? View.VISIBLE : View.GONE);
        shareTitltView.setVisibility(data.isOpenShare() ? View.VISIBLE : View.GONE);
        shareIconView.setVisibility(data.isOpenShare() ? View.VISIBLE : View.GONE);

        // The share task counts as on only when the config value is exactly "1". In that case the
        // award box shows and the title view is hidden, overriding what was set above.
        boolean isOpenShareTask = "1".equals(Ioc.get(SiteConfig.class).is_open_share_task);
        awardBox.setVisibility(isOpenShareTask ? View.VISIBLE : View.GONE);
        shareTitltView.setVisibility(isOpenShareTask ? View.GONE : View.VISIBLE);

        //红包分享设置
        ShapeUtil.shapeRect(redPacketRecordV,
                IUtil.dip2px(context, 15.0F), "#FF5A59");

        // Both values come from the red-packet JSON through SafeJsonUtil.
        String redPacketTitle = SafeJsonUtil.getString(data.getRed_packet(), "title");
        redPacketRecordV.setText(redPacketTitle);
        hasRedPacket = SafeJsonUtil.getBoolean(data.getRed_packet(), "has_red_packet");
        // The record label needs both the flag and a non-empty title, while the red icon needs
        // only the flag. With the flag true and the title empty, the icon shows and the label
        // stays hidden.
        redPacketRecordV.setVisibility(hasRedPacket && !TextUtils.isEmpty(redPacketTitle) ? View.VISIBLE : View.GONE);
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);
        // The rules-link suffix is appended only when share_task_rule_link is non-empty, which
        // matches awardRuleClick opening that link.
        awardRuleV.setText(TextUtils.isEmpty(Ioc.get(SiteConfig.class).share_task_rule_link) ?
                shareTaskDes : shareTaskDes + "，详细规则>");
    }


    @OnClick(R.id.red_packet_record)
    public void redPacketRecordClick() {
        // Opens the link stored in the red-packet JSON of the current data.
        UrlScheme.toUrl(context, SafeJsonUtil.getString(getData().getRed_packet(), "link"));
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.award_rule)
    public void awardRuleClick() {
        UrlScheme.toUrl(context, Ioc.get(SiteConfig.class).share_task_rule_link);
    }

    /**
     * The thumbnail falls back to the bundled app icon when picurl is empty, and the description
     * falls back to fixed text when des is empty. The context is cast to Activity, so this class
     * must be created with an Activity context or the share throws ClassCastException.
     */
    public void share(SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(getData().getSharedata().getLinkurl());
        String pic = getData().getSharedata().getPicurl();
        web.setThumb((TextUtils.isEmpty(pic) ? new UMImage(getContext(), R.drawable.icon_256x256) : new UMImage(getContext(), pic)));
        web.setDescription(TextUtils.isEmpty(getData().getSharedata().getDes()) ? "点击查看详情" : getData().getSharedata().getDes());
        web.setTitle(getData().getSharedata().getTitle());
        new ShareAction((Activity)getContext()).withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener).share();
    }

    /**
     * One listener instance is shared by every share call, so each callback reads the current
     * getData() and hasRedPacket rather than the values at click time.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            // Progress is shown only when the context is a MagBaseActivity, and any exception from
            // the call is swallowed so the share can go on.
            try {
                if (getContext() instanceof  MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (getContext() instanceof  MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }

            // Reports the shared title and link to the server's success endpoint; the response is
            // ignored.
            Net request = Net.url("https://app.site.example/mag/user/v1/share/successCallBack");
            request.param("title", getData().getSharedata().getTitle());
            request.param("url", getData().getSharedata().getLinkurl());
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result data) {
                }
            });

            // Runs for every successful share, whatever the platform.
            if (callBack != null) {
                callBack.onShareSuccess(share_media.toString());
            }

            //分享任务
            if (ShareMediaUtil.isUmengMedia(share_media) && openTaskCallBack != null && UserApi.checkLogin()
                    && "1".equals(Ioc.get(SiteConfig.class).is_open_share_task)) {
                // Reached only when isUmengMedia accepts the platform, a task callback is set, the
                // user is logged in and the share-task flag is "1".
                openTaskCallBack.onOpenTaskCallBack();
            }

            //分享到微信朋友圈弹出红包
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && hasRedPacket && UserApi.checkLogin()) {
                // Only a WeChat moments share with hasRedPacket set and a logged-in user reaches
                // this; the red-packet JSON is parsed into the item the popup displays.
                RedPacketItem redPacketItem = SafeJsonUtil.parseBean(getData().getRed_packet(), RedPacketItem.class);
                RedPacketPopupWindow redPacketPopupWindow = new RedPacketPopupWindow(context, redPacketItem);
                redPacketPopupWindow.show((Activity) context);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Failure only logs the message and hides progress; no server report or callback
            // follows.
            LogUtil.i("xsx", "失败：" + throwable.getMessage());
            try {
                if (getContext() instanceof  MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling only hides progress, so nothing is reported or rewarded.
            LogUtil.i("xsx", "取消");
            try {
                if (getContext() instanceof  MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Replaces any earlier callback; passing null turns success notification off.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOpenTaskCallBack(OpenTaskCallBack openTaskCallBack) {
        this.openTaskCallBack = openTaskCallBack;
    }
}
