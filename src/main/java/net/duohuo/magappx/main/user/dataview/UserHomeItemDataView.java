/*
 * Binds a FriendDynamicBean into item_user_home and opens its link on tap. The picture count picks
 * the layout. Three or more pictures use box2, with the first three loaded into the grid and a
 * count badge. Fewer use box1, with at most the first picture and a play view when a video url is
 * present. Comment and applaud counts, read count and time are filled for either layout.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

import java.util.List;

/**
 * One post on a user's home: one picture (or none) beside the title in box1, or three
 * pictures under the title in box2 with the picture count when there are more.
 */
public class UserHomeItemDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.user_home_layout)
    View userHomeItemV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.theme)
    TextView themeV;
    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.pic_layout_single_play)
    View playV;
    @BindView(R.id.commentCount)
    TextView commentCountV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.box2)
    View box2V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.theme2)
    TextView theme2V;
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picVs;
    @BindView(R.id.numbox)
    View numBoxV;
    @BindView(R.id.num)
    TextView numV;
    @BindView(R.id.comment_count2)
    TextView commentCount2V;
    @BindView(R.id.applauds_count2)
    TextView applaudsCount2V;
    /**
     * Bound to the user_name view; bindView puts the read count here.
     */
    @BindView(R.id.user_name)
    TextView postDesV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    public UserHomeItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_home, null));
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        List<Pic> pics = data.pics;
        // A null list counts as zero pictures, so pics is only read in the branches that need at
        // least one or at least three.
        int picCount = pics == null ? 0 : pics.size();
        // For example, 2 pictures give box1 with the first picture, and 5 pictures give box2 with
        // pictures 1 to 3 and the badge.
        boolean grid = picCount >= 3;
        box1V.setVisibility(grid ? View.GONE : View.VISIBLE);
        box2V.setVisibility(grid ? View.VISIBLE : View.GONE);
        // A null comment count becomes 0, giving "0评论"; applaudCount is a primitive and needs no
        // check.
        String comments = (data.getCommentCount() == null ? 0 : data.getCommentCount()) + "评论";
        String applauds = data.getApplaudCount() + "赞";
        if (grid) {
            title2V.setText(data.getTitle());
            theme2V.setText(data.getForumName());
            // Covers the three grid views, each backed by a picture because grid requires at least
            // three.
            for (int i = 0; i < picVs.length; i++) {
                picVs[i].loadView(API.fixUrl(pics.get(i).getUrlSmall()), R.color.image_def);
            }
            // The badge appears only above three pictures and shows the total, not the hidden
            // remainder, so 7 pictures show 7.
            numBoxV.setVisibility(picCount > 3 ? View.VISIBLE : View.GONE);
            numV.setText(String.valueOf(picCount));
            commentCount2V.setText(comments);
            applaudsCount2V.setText(applauds);
        } else {
            titleV.setText(data.getTitle());
            themeV.setText(data.getForumName());
            // With zero pictures the picture box is hidden and no image is loaded.
            picBoxV.setVisibility(picCount > 0 ? View.VISIBLE : View.GONE);
            if (picCount > 0) {
                picV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
            }
            // Shown whenever videoUrl is non-empty; the grid layout has no play view.
            playV.setVisibility(TextUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE);
            commentCountV.setText(comments);
            applaudsCountV.setText(applauds);
        }
        // An empty click string shows "0阅读"; otherwise the server text is shown unchanged.
        postDesV.setText(TextUtils.isEmpty(data.getClick()) ? "0阅读" : data.getClick());
        timeV.setText(data.getCreateTimeStr());
    }

    @OnClick(R.id.user_home_layout)
    public void userHomeItemClick() {
        // A tap on an item with an empty link does nothing.
        if (!TextUtils.isEmpty(getData().getLink())) {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
