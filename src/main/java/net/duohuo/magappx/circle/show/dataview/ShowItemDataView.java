/*
 * Binds one ShowItem to the post card and routes its taps. bindView sets the text and visibility
 * of every part on each call, so a reused card keeps nothing from the previous item. The click
 * handlers read getData() at tap time and open the post, its comments, its circle or a share
 * window. The like button needs a login first and posts to the add or the cancel endpoint, chosen
 * by the current state. Only after a successful result does it flip the flag, adjust the count and
 * liker list, and call notifyChange. Circle name and id come from extra values read with get, not
 * from the item.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Card of a circle post: author, text (folded after five lines), cover, likes, the first five
 * comments, share.
 */
public class ShowItemDataView extends DataView<ShowItem> {
    @BindView(R.id.headView)
    LinearLayout headView;
    @BindView(R.id.connectView)
    LinearLayout connectView;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(net.duohuo.core.R.id.time)
    TextView time;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.item_view)
    LinearLayout itemV;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.zan)
    ImageView zanPic;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.view_long)
    ViewGroup viewLongV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    public ShowItemDataView(Context context) {
        super(context);
        // Inflated without a parent view; the layout has to contain every id bound above.
        setView(LayoutInflater.from(context).inflate(R.layout.show_item_card, null));
    }

    @Override
    public void bindView(ShowItem data) {
        // The head is filled even when the user is null; only the name view is guarded against a
        // missing user.
        new HeadDataView(context, headView).setData(data.getUser());
        if (data.getUser() != null) {
            new UserNameDataView(context, headView).setData(data.getUser());
        }
        time.setText(data.getCreateTimeStr());
        // circle_name is an extra value kept on this view, not a field of the item; when it is
        // empty or absent, the label is hidden.
        String circleName = (String) get("circle_name");
        circleNameV.setVisibility(TextUtils.isEmpty(circleName) ? View.GONE : View.VISIBLE);
        circleNameV.setText(circleName);
        contentV.setText(data.getContentSpannable());
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        // Reset to five lines on every bind so a card expanded for one item starts folded for the
        // next; onClick compares against this exact value to tell folded from expanded.
        contentV.setMaxLines(5);
        contentMoreV.setText("全文");
        // The expand link depends on character count, not measured lines: 121 characters shows it
        // and 120 hides it, whatever the line count.
        contentMoreV.setVisibility(data.getContent() != null && data.getContent().length() > 120 ? View.VISIBLE : View.GONE);
        // These four parts are hidden on every bind, so a reused view starts from the same state
        // each time.
        viewLongV.setVisibility(View.GONE);
        locationBox.setVisibility(View.GONE);
        topicPartivipationCover.setVisibility(View.GONE);
        shareIconRedV.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the share button's space in its row when there is
        // nothing to share; setShare checks the same condition.
        viewShare.setVisibility(data.getSharedata() == null || data.getSharedata().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // Only the first picture becomes the cover, and the play mark needs both a cover and a
        // video URL, so a video without pictures shows neither.
        boolean hasPic = data.getPics() != null && !data.getPics().isEmpty();
        covepicV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            covepicV.loadView(data.getPics().get(0).getUrl(), R.color.image_def);
        }
        videoPlayV.setVisibility(hasPic && !TextUtils.isEmpty(data.getVideoUrl()) ? View.VISIBLE : View.GONE);
        zanPic.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // The count text is set even at zero, but its box is hidden then; for example, 3 likes
        // shows the box with 3 before the suffix.
        applaudboxs.setVisibility(data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        applaudsCount.setText(data.getApplaudCount() + "人觉得很赞");
        List<JSONObject> comments = data.getCommentList();
        // A null list counts as zero comments, which hides the whole comment box.
        int count = comments == null ? 0 : comments.size();
        commentBox.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Five slots: row i shows comment i while i is below count, so count 2 shows the first two
        // rows and hides the other three.
        TextView[] commentVs = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        for (int i = 0; i < commentVs.length; i++) {
            commentVs[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                // Each row is the name, a full-width colon and the content, read from the
                // comment's JSON keys name and content.
                commentVs[i].setText(comments.get(i).getString("name") + "：" + comments.get(i).getString("content"));
            }
        }
        // The see-all link appears only when count exceeds the five slots; for example, 7 comments
        // shows five rows plus a link carrying 7.
        commentMore.setVisibility(count > commentVs.length ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + count + "条评论");
        // The comment button shows the number when there are comments and a fixed label otherwise.
        commentV.setText(count > 0 ? "" + count : "评论");
        lineV.setVisibility(View.VISIBLE);
        llBoxV.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the text, the long-text view or the card records a browse entry, built from the
     * content and a showView link for the item id, and then opens the post.
     */
    @OnClick({R.id.content, R.id.longcontent, R.id.item_view})
    public void itemClick() {
        BrowseRecords.browseRecords(getData().getContent(), UrlScheme.appcode + "://showView?id=" + getData().getId());
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * Shared handler: the comment link opens the post with jumpToComment(1), and the content link
     * toggles the text between five lines and unlimited.
     */
    @OnClick({R.id.content_more, R.id.comment_more})
    public void onClick(View view) {
        if (view.getId() == R.id.comment_more) {
            UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
            return;
        }
        // Folded is read from the current max lines that bindView set to five; after expanding,
        // the label switches to its other text.
        boolean folded = contentV.getMaxLines() == 5;
        contentV.setMaxLines(folded ? Integer.MAX_VALUE : 5);
        contentMoreV.setText(folded ? "收起" : "全文");
    }

    /**
     * Tapping the like row opens the post like a tap on the card, but records no browse entry.
     */
    @OnClick(R.id.applauds)
    public void applaudsClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * Same target as the see-all comments link.
     */
    @OnClick(R.id.comment)
    public void commentClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
    }

    /**
     * Runs only after login, and context has to be an Activity for the cast to succeed.
     */
    @OnClick(R.id.zan)
    public void zanClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen from the state at request time: an item already liked is
                // sent to cancel, otherwise to add.
                Net net = Net.url(getData().isApplaud() ? "https://app.host.example/mag/circle/v1/show/contentCancelApplaud"
                        : "https://app.host.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id", getData().getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes, so the icon and count stay as they were.
                        if (!result.success()) {
                            return;
                        }
                        // The state is read again when the result arrives; for example, liked with
                        // count 4 becomes unliked with 3 and the user removed from the liker list,
                        // while the reverse adds one and puts the user first.
                        boolean applauded = getData().isApplaud();
                        if (applauded) {
                            getData().cancelMyApplaud();
                        } else {
                            getData().addMyApplaud();
                        }
                        getData().setApplaudCount(getData().getApplaudCount() + (applauded ? -1 : 1));
                        getData().setApplaud(!applauded);
                        // Every model change is done before notifyChange is called.
                        notifyChange();
                    }
                });
            }
        });
    }

    /**
     * Opens the circle's list only when a circle_id extra was stored; the id is passed on as
     * whatever object was stored.
     */
    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        Object circleId = get("circle_id");
        if (circleId != null) {
            UrlSchemeProxy.showList(context).circleId(circleId).go();
        }
    }

    /**
     * Shares only the first ShareInfo; a missing or empty list does nothing, matching the share
     * button that bindView hides in that case.
     */
    @OnClick(R.id.share)
    public void setShare(View view) {
        if (getData().getSharedata() == null || getData().getSharedata().isEmpty()) {
            return;
        }
        ShowItem.ShareInfo info = getData().getSharedata().get(0);
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = info.getPicurl();
        share.url = info.getLinkurl();
        share.description = info.getDes();
        share.title = info.getTitle();
        share.shareType = Share.shareChat;
        share.typeText = "";
        // toChatUrl is the same showView link that itemClick stores in browse records.
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + getData().getId();
        // The share window needs an Activity, so this card must be built with an Activity context
        // for sharing to work.
        SharePopWindow window = new SharePopWindow((Activity) context);
        window.setShare(share);
        window.show((Activity) context);
    }
}
