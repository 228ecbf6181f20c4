/*
 * Renders a pair of thread cards from a JSONArray of up to two thread objects, and sends taps on
 * each half to the matching index. bindView fills card i from element i. The click handlers pass 0
 * or 1 to toThread, toUser or applaud, which read that same element back through getData().
 * applaud sends a like or unlike request. On success it writes the new flag and count into that
 * JSONObject and calls notifyChange to redraw the row. The bound JSONArray is therefore the state
 * that binding and clicks share.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Two-card thread row: each row holds one or two threads (tid, title, link, pics[{tburl,
 * videoUrl}], userId, userHead, userName, certPicUrl, applaud, applaudCount).
 */
public class FroumDataView extends DataView<JSONArray> {
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;

    public FroumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
    }

    @Override
    public void bindView(JSONArray data) {
        // A null or empty array returns before any view is touched, so every card keeps what it
        // last showed.
        if (data == null || data.isEmpty()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the second card's space in the layout when there is
        // only one thread.
        bigPicListTwoV.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // Only the first two elements are drawn; a third or later element is ignored.
        for (int i = 0; i < Math.min(2, data.size()); i++) {
            JSONObject item = data.getJSONObject(i);
            headVs[i].loadView(item.getString("userHead"), R.drawable.default_avatar, true);
            userNameVs[i].setText(item.getString("userName"));
            String cert = item.getString("certPicUrl");
            headTag[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            headTag[i].loadView(cert, R.color.image_def);
            des[i].setText(TextFaceUtil.parseFaceLink(item.getString("title")));
            int count = SafeJsonUtil.getInteger(item, "applaudCount");
            // A zero count shows the word 赞 instead of a number, e.g. 0 shows 赞 and 12 shows 12.
            applaudsCountVs[i].setText(count == 0 ? "赞" : "" + count);
            applaudiconVs[i].setImageResource(SafeJsonUtil.getBoolean(item, "applaud") ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
            JSONArray pics = item.getJSONArray("pics");
            // A missing pics array counts as zero pictures. The badge shows only for two or more,
            // e.g. 3 pictures show 3图 while a single picture hides it.
            int picCount = pics == null ? 0 : pics.size();
            picNumberVs[i].setVisibility(picCount > 1 ? View.VISIBLE : View.GONE);
            picNumberVs[i].setText(picCount + "图");
            // The cover and the play icon come from the first picture only. With no pictures an
            // empty url is passed and the play icon is hidden; otherwise the icon shows only when
            // that picture has a non-empty videoUrl.
            JSONObject first = picCount > 0 ? pics.getJSONObject(0) : null;
            picVs[i].loadView(first == null ? "" : first.getString("tburl"), R.color.image_def);
            iconPlays[i].setVisibility(first == null || TextUtils.isEmpty(first.getString("videoUrl")) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        toThread(0);
    }

    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        toThread(1);
    }

    /**
     * Records the visit with title and link, then opens the link. A thread with an empty link does
     * neither.
     */
    private void toThread(int index) {
        JSONObject item = getData().getJSONObject(index);
        if (TextUtils.isEmpty(item.getString("link"))) {
            return;
        }
        BrowseRecords.browseRecords(item.getString("title"), item.getString("link"));
        UrlScheme.toUrl(context, item.getString("link"));
    }

    @OnClick(R.id.headView)
    public void headClick() {
        toUser(0);
    }

    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        toUser(1);
    }

    /**
     * The author's home page opens only when userId is non-empty.
     */
    private void toUser(int index) {
        String userId = getData().getJSONObject(index).getString("userId");
        if (!TextUtils.isEmpty(userId)) {
            UrlSchemeProxy.userHome(context).userId(userId).go();
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        applaud(0);
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        applaud(1);
    }

    /**
     * context must be an Activity for the cast. The applaud flag is read when the login callback
     * runs and picks the cancel or add request. On success the flag flips and the count moves by
     * one: false with 3 becomes true with 4, and cancelling at 1 drops to 0, which shows 赞. A
     * failed result changes nothing.
     */
    private void applaud(final int index) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final JSONObject item = getData().getJSONObject(index);
                final boolean applauded = SafeJsonUtil.getBoolean(item, "applaud");
                Net net = Net.url(applauded ? "https://app.community.example/mag/circle/v1/Forum/contentCancelApplaud"
                        : "https://app.community.example/mag/circle/v1/Forum/contentAddApplaud");
                net.param("content_id", item.getString("tid"));
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            item.put("applaud", !applauded);
                            item.put("applaudCount", SafeJsonUtil.getInteger(item, "applaudCount") + (applauded ? -1 : 1));
                            notifyChange();
                        }
                    }
                });
            }
        });
    }
}
