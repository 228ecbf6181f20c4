/*
 * Binds one comment row from its JSON and handles the taps on it. These are applaud, a more menu
 * (copy, or delete for the author), reply and open thread. Actions that change data change the
 * bound JSONObject in place and then rebind through notifyChange, or remove the row through the
 * adapter. The login-gated actions and the sheet cast context to Activity, so the view must be
 * built with an Activity.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Comment row of a post, from the comment JSON (id, content_id, user{id,name,head}, content,
 * createTimeStr, applaudCount, isApplaud, replyCount, reply{name,content}, lzl[{name,content}]).
 */
public class CommentDataView extends DataView<JSONObject> {
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.more)
    ImageView moreV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.item_view)
    View itemV;
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    /**
     * The applaud count is drawn in this color when the current user has applauded, and in grey
     * otherwise.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;

    public CommentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comment_item, null));
    }

    @Override
    public void bindView(JSONObject data) {
        JSONObject user = SafeJsonUtil.getJSONObject(data, "user");
        ((FrescoImageView) getRootView().findViewById(R.id.head)).loadView(SafeJsonUtil.getString(user, "head"), R.drawable.default_avatar, true);
        // Reuses this row's root so the name view and sex mark are found inside comment_item.
        new UserNameDataView(context, getRootView()).setData(user);
        timeV.setText(data.getString("createTimeStr"));
        contentV.setText(TextFaceUtil.parseFaceLink(data.getString("content")));
        boolean applauded = SafeJsonUtil.getBoolean(data, "isApplaud");
        int count = SafeJsonUtil.getInteger(data, "applaudCount");
        // A zero count shows empty text rather than "0".
        applaudsCountV.setText(count > 0 ? "" + count : "");
        applaudsCountV.setTextColor(applauded ? link : grey);
        applaudsIconV.setImageResource(applauded ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        JSONObject reply = SafeJsonUtil.getJSONObject(data, "reply");
        // Reply texts are still set below even when the box is hidden; they are just not visible.
        replyBoxV.setVisibility(reply == null || reply.isEmpty() ? View.GONE : View.VISIBLE);
        replyInfoV.setText("回复 " + SafeJsonUtil.getString(reply, "name"));
        replyContentV.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(reply, "content")));
        // At most two sub-replies are shown, one per TextView; entries beyond the second are
        // ignored. Example: one entry shows the box, fills the first line with "name：content" and
        // hides the second.
        JSONArray lzl = data.getJSONArray("lzl");
        int size = lzl == null ? 0 : lzl.size();
        replyLzlBox.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < replyLzLs.length; i++) {
            replyLzLs[i].setVisibility(i < size ? View.VISIBLE : View.GONE);
            if (i < size) {
                replyLzLs[i].setText(lzl.getJSONObject(i).getString("name") + "：" + lzl.getJSONObject(i).getString("content"));
            }
        }
        // Example: 3 gives "3回复"; 0 shows the bare label.
        int replies = SafeJsonUtil.getInteger(data, "replyCount");
        ((TextView) getRootView().findViewById(R.id.click_number)).setText(replies > 0 ? replies + "回复" : "回复");
    }

    /**
     * Applaud toggle. The current isApplaud picks the cancel or applaud endpoint, and that value
     * is captured before the request. On success the flag is flipped and the count moves by one
     * locally, with no reload. Example: false with count 3 becomes true with count 4.
     */
    @OnClick({R.id.applauds_count, R.id.applauds_icon})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final boolean applauded = SafeJsonUtil.getBoolean(getData(), "isApplaud");
                Net net = Net.url(applauded ? API.Show.cancelApplaudComment : API.Show.applaudComment);
                net.param("comment_id", getData().getString("id"));
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            getData().put("isApplaud", !applauded);
                            getData().put("applaudCount", SafeJsonUtil.getInteger(getData(), "applaudCount") + (applauded ? -1 : 1));
                            // Rebinds from the changed JSON so the icon, color and count update at
                            // once.
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.more)
    public void onClick(View view) {
        // The author check compares the comment's user id string with the logged-in user id turned
        // into a string.
        final boolean mine = TextUtils.equals(SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(getData(), "user"), "id"),
                "" + Ioc.get(UserPreference.class).getUserId());
        List<String> items = new ArrayList<>();
        items.add("复制");
        if (mine) {
            items.add("删除");
        }
        ActionSheet sheet = new ActionSheet(context);
        sheet.setItems(items);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // Index 0 is always copy. Index 1 exists only when mine is true, so the mine guard
                // keeps delete limited to the author.
                if (index == 0) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("comment", getData().getString("content")));
                    Ioc.get(IDialog.class).showToastShort(context, "已复制");
                } else if (mine) {
                    delete();
                }
            }
        });
        sheet.show((Activity) context);
    }

    private void delete() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除这条评论？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the button reported as -1 goes on to delete; any other choice closes the
                // dialog with nothing sent.
                if (which != -1) {
                    return;
                }
                Net net = Net.url(API.Show.deleteComment);
                net.param("comment_id", getData().getString("id"));
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Drops this row by its adapter position and refreshes the list. Nothing
                        // happens when the view is not attached to an adapter.
                        if (result.success() && getAdapter() != null) {
                            getAdapter().remove(getPosition());
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.content, R.id.item_view})
    public void itemClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Opens the comment editor. It posts to commentAdd with the post's content_id and
                // this comment as reply_id, and the hint names the comment's author. Request code
                // 4101 lets the host activity handle the result.
                UrlSchemeProxy.comment(context)
                        .postUrl(API.Show.commentAdd + "?content_id=" + getData().getString("content_id") + "&reply_id=" + getData().getString("id"))
                        .hint("回复 " + SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(getData(), "user"), "name"))
                        .goForResult(4101);
            }
        });
    }

    @OnClick({R.id.reply_icon, R.id.click_number})
    public void replyClick() {
        // Opens the post with this comment focused; unlike replying, this does not require login.
        UrlSchemeProxy.showView(context).id(getData().getString("content_id")).comment_id(getData().getString("id")).go();
    }
}
