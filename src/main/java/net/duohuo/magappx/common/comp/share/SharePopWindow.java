/*
 * Builds and shows the share menu for one post as an action sheet, then carries out whichever
 * entry is tapped. The callers configure it first through the setters, and show then reads that
 * state to decide which entries appear. Two parallel lists are built in step, one of labels and
 * one of actions, so the position the sheet reports picks the matching action. The platform
 * entries go through the Umeng ShareAction flow, and the group-chat entry starts GroupListActivity
 * with the share as JSON. The collect entry waits for login and then posts to the collect API;
 * delete and manage only call back into the caller.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.group.GroupListActivity;

/**
 * Share menu of a post: the share platforms, the share card (send to a group chat), and, when
 * set, collect, delete and manage.
 */
public class SharePopWindow {
    /**
     * Called with no arguments when the delete entry is tapped; that entry is listed only when a
     * callback was given to addDelete.
     */
    public interface DeleteCallBack {
        void onDelte();
    }

    /**
     * Called when the manage entry is tapped; that entry is listed only when setManageCallBack
     * received a non-null callback.
     */
    public interface ManageCallBack {
        void onManage();
    }

    /**
     * Labels matched by index to ShareConfig.plats: show reads PLAT_NAMES[i] for each plat, so
     * this array needs at least as many entries, in the same order.
     */
    private static final String[] PLAT_NAMES = {"微信好友", "朋友圈", "QQ", "QQ空间", "微博"};

    private Activity activity;
    /**
     * Defaults to true through the one-argument constructor; hideShareCard turns it off before
     * show is called.
     */
    private boolean shareCard;
    /**
     * Read by both share(media) and the group-chat entry, so setShare must run before the user
     * taps either; share dereferences share.url directly.
     */
    private Share share;
    private Collect collect;
    private DeleteCallBack deleteCallBack;
    private ManageCallBack manageCallBack;

    public SharePopWindow(Activity activity) {
        this(activity, true);
    }

    public SharePopWindow(Activity activity, boolean shareCard) {
        this.activity = activity;
        this.shareCard = shareCard;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void hideShareCard() {
        shareCard = false;
    }

    /**
     * Entry order is platforms, group chat, collect, delete, manage. Example: 5 plats, shareCard
     * true, no collect, delete set gives index 0–4 for the platforms, 5 for group chat and 6 for
     * delete. The sheet is shown on the activity passed in here, but the actions use the activity
     * field.
     */
    public void show(Activity activity) {
        List<String> items = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        for (int i = 0; i < ShareConfig.plats.length; i++) {
            // Copied into a final local on each pass so that every Runnable shares to its own
            // platform and not to the one from the last loop pass.
            final SHARE_MEDIA media = ShareConfig.plats[i];
            items.add(PLAT_NAMES[i]);
            actions.add(new Runnable() {
                @Override
                public void run() {
                    share(media);
                }
            });
        }
        if (shareCard) {
            items.add("发送到群聊");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SharePopWindow.this.activity, GroupListActivity.class);
                    // The whole Share bean is serialized with fastjson under "shareInfo" so the
                    // group list screen receives the same title, url, pic and description.
                    intent.putExtra("shareInfo", JSON.toJSONString(share));
                    SharePopWindow.this.activity.startActivity(intent);
                }
            });
        }
        if (collect != null) {
            items.add("收藏");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    // collect runs only once the user is logged in, whether they already were or
                    // log in when prompted.
                    UserApi.afterLogin(SharePopWindow.this.activity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            collect();
                        }
                    });
                }
            });
        }
        if (deleteCallBack != null) {
            items.add("删除");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    deleteCallBack.onDelte();
                }
            });
        }
        if (manageCallBack != null) {
            items.add("管理");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    manageCallBack.onManage();
                }
            });
        }
        ActionSheet sheet = new ActionSheet(activity);
        sheet.setItems(items);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // Index goes straight into actions, which holds exactly one Runnable per label
                // added above.
                actions.get(index).run();
            }
        });
        sheet.show(activity);
    }

    private void share(SHARE_MEDIA media) {
        // Builds a web card. The thumbnail falls back to the app icon resource when pic is empty,
        // and the description falls back to a default prompt text; the title is passed as is.
        UMWeb web = new UMWeb(share.url);
        web.setThumb(TextUtils.isEmpty(share.pic) ? new UMImage(activity, R.drawable.icon_256x256) : new UMImage(activity, share.pic));
        web.setDescription(TextUtils.isEmpty(share.description) ? "点击查看详情" : share.description);
        web.setTitle(share.title);
        // Only success and failure give a toast; start and cancel stay silent.
        new ShareAction(activity).withMedia(web).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                toast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
            }
        }).share();
    }

    private void collect() {
        // Sends the five fields of the Collect bean as POST parameters. The toast shows the fixed
        // success text, or otherwise the server's own message from the Result.
        Net net = Net.url(API.Common.collect);
        net.param("title", collect.getTitle());
        net.param("link", collect.getLink());
        net.param("pic", collect.getPic());
        net.param("user_id", collect.getUserId());
        net.param("value", collect.getValue());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                toast(result.success() ? "收藏成功" : result.msg());
            }
        });
    }

    private void toast(String msg) {
        // Uses the activity given to the constructor, not the one passed to show.
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }
}
