/*
 * A share sheet shown from the bottom of the screen with two horizontal rows: the configured
 * platforms, and two other actions. The constructor binds the views and sets up the adapter for
 * each row. Each item tap goes to onItem, which dismisses the sheet and then does one of three
 * things: hands the share to the Umeng share API, opens the group chat list with the share as
 * JSON, or copies the link. After a successful platform share of a content item by a logged-in
 * user, it reports the share and may show a red packet.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.group.GroupListActivity;

/**
 * Bottom share sheet of a page: one row of the configured platforms, one of other actions (send to
 * a group chat, copy the link). A content share (type 2) counts for the share task and may offer a
 * red packet.
 */
public class ShareDynamicPopWindow extends PopupWindow {
    /**
     * PLATS and PLAT_NAMES line up by index: WEIXIN is "微信好友", SINA is "微博", and so on.
     */
    private static final List<SHARE_MEDIA> PLATS = Arrays.asList(ShareConfig.plats);
    private static final String[] PLAT_NAMES = {"微信好友", "朋友圈", "QQ", "QQ空间", "微博"};
    /**
     * The order here fixes onItem's positions: 0 sends to a group chat and 1 copies the link.
     */
    private static final String[] OTHER_NAMES = {"发送到群聊", "复制链接"};

    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.shareother_recyclerview)
    RecyclerView shareotherRecyclerview;
    @BindString(R.string.share_task_des)
    String shareTaskDes;

    private Activity activity;
    private ShareConfig shareConfig;
    private String chatShareUrl;

    public ShareDynamicPopWindow(Activity activity, ShareConfig shareConfig) {
        // The popup takes the full display width and the parent's height. ButterKnife binding has
        // to follow this super call, which receives the inflated content view.
        super(LayoutInflater.from(activity).inflate(R.layout.share_dynamic_popwindow, null),
                IUtil.getDisplayWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.activity = activity;
        this.shareConfig = shareConfig;
        // A focusable popup receives key events, so the back key can close it.
        setFocusable(true);
        // The task tip shows only for content shares (type 2), and only while the site config flag
        // is "1".
        boolean task = shareConfig.getType() == 2 && "1".equals(Ioc.get(SiteConfig.class).is_open_share_task);
        TextView taskV = (TextView) getContentView().findViewById(R.id.share_task_tip);
        taskV.setVisibility(task ? View.VISIBLE : View.GONE);
        taskV.setText(shareTaskDes);
        shareplatRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Item counts are fixed here, so items appended to the config later do not appear.
        shareplatRecyclerView.setAdapter(new ItemAdapter(shareConfig.getPlatItems().size(), true));
        shareotherRecyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        shareotherRecyclerview.setAdapter(new ItemAdapter(OTHER_NAMES.length, false));
    }

    public void setChatShareUrl(String chatShareUrl) {
        // When set, this replaces the share's toChatUrl before the share goes to a group chat.
        this.chatShareUrl = chatShareUrl;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.top, R.id.cancel})
    public void cancelClick() {
        dismiss();
    }

    private void onItem(int position, boolean plat) {
        // Every item closes the sheet before acting.
        dismiss();
        Share share = shareConfig.getShare();
        if (plat) {
            share(shareConfig.getPlatItems().get(position));
        } else if (position == 0) {
            if (!TextUtils.isEmpty(chatShareUrl)) {
                // This writes into the config's own Share object, so the chat url stays changed
                // for any later use of the same config.
                share.toChatUrl = chatShareUrl;
            }
            Intent intent = new Intent(activity, GroupListActivity.class);
            // The whole Share is passed as a JSON string under "shareInfo".
            intent.putExtra("shareInfo", JSON.toJSONString(share));
            activity.startActivity(intent);
        } else {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", share.url));
            Ioc.get(IDialog.class).showToastShort(activity, "链接已复制");
        }
    }

    private void share(SHARE_MEDIA media) {
        final Share share = shareConfig.getShare();
        UMWeb web = new UMWeb(share.url);
        // Without a picture url the app icon is the thumbnail; without a description a default
        // text is used.
        web.setThumb(TextUtils.isEmpty(share.pic) ? new UMImage(activity, R.drawable.icon_256x256) : new UMImage(activity, share.pic));
        web.setDescription(TextUtils.isEmpty(share.description) ? "点击查看详情" : share.description);
        web.setTitle(share.title);
        new ShareAction(activity).withMedia(web).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                Ioc.get(IDialog.class).showToastShort(activity, "分享成功");
                // Normal shares and guests stop after the toast; only a logged-in user's content
                // share goes on.
                if (shareConfig.getType() != 2 || !UserApi.checkLogin()) {
                    return;
                }
                if ("1".equals(Ioc.get(SiteConfig.class).is_open_share_task)) {
                    Net net = Net.url("https://app.site.example/mag/user/v1/share/successCallBack");
                    net.param("title", share.title);
                    net.param("url", share.url);
                    // The share is reported quietly, with no progress dialog, and the reply is
                    // ignored.
                    net.showProgress(false);
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                        }
                    });
                }
                // The red packet pops up only after a share to WEIXIN_CIRCLE, and only when the
                // config's red packet object has has_red_packet true.
                if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE && SafeJsonUtil.getBoolean(shareConfig.getRedPacket(), "has_red_packet")) {
                    new RedPacketPopupWindow(activity, SafeJsonUtil.parseBean(shareConfig.getRedPacket(), RedPacketItem.class)).show(activity);
                }
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                Ioc.get(IDialog.class).showToastShort(activity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
            }
        }).share();
    }

    /**
     * One adapter class serves both rows; plat decides whether positions index platItems or
     * OTHER_NAMES.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private final boolean plat;

        ItemAdapter(int count, boolean plat) {
            this.count = count;
            this.plat = plat;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Each label is padded by 12 dp converted to pixels.
            int padding = IUtil.dip2px(parent.getContext(), 12);
            textView.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        /**
         * Each platform in platItems must be one of ShareConfig.plats, because its label is looked
         * up by its index there.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((TextView) holder.itemView).setText(plat ? PLAT_NAMES[PLATS.indexOf(shareConfig.getPlatItems().get(position))] : OTHER_NAMES[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, which holds because the rows never
                    // change.
                    onItem(position, plat);
                }
            });
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
