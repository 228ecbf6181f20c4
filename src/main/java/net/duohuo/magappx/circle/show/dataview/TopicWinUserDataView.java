/*
 * Shows one user card with an avatar, certification badge, name, remark, level icon and medal. The
 * card is sized in the constructor as either a full-width row or one of two columns. Each optional
 * image is hidden when its URL is empty. Tapping the card prefers the entry's link and falls back
 * to the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class TopicWinUserDataView extends DataView<TopicUser> {

    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.remark)
    TextView remarkV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    /**
     * A type of 1 selects a full-width card. Any other value selects a half-width card.
     */
    public TopicWinUserDataView(Context context, int type) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.topic_win_user_item, null));
        int width;
        if (type == 1) {
            // Full width minus 20dp, for example 1080 - 60 = 1020px at density 3.
            width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        } else {
            // The shift halves the width after 30dp is removed, for example (1080 - 90) >> 1 =
            // 495px at density 3.
            width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) >> 1;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) boxV.getLayoutParams();
        layoutParams.width = width;
        // The height is fixed at 58dp whatever the width is.
        layoutParams.height = IUtil.dip2px(context,58);
        boxV.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(TopicUser data) {
        nameV.setText(data.getName());
        remarkV.setText(data.getRemark());
        // Only the avatar URL goes through API.fixUrl. The other image URLs are passed as they
        // are.
        head.loadCircleView(API.fixUrl(data.getUser_head()), R.drawable.default_avatar, true);
        // An empty certification URL hides the badge, so a reused view does not keep the previous
        // user's badge.
        if (TextUtils.isEmpty(data.getCert_pic_url())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCert_pic_url(), R.color.image_def);
        }
        // With no level icon URL, the level view is hidden.
        if (!TextUtils.isEmpty(data.getGroup_ico_src())) {
            levelV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(levelV, data.getGroup_ico_src());
        } else {
            levelV.setVisibility(View.GONE);
        }
        // The medal follows the same rule as the level icon: it is shown only when its URL is
        // non-empty.
        if (!TextUtils.isEmpty(data.getMedal_pic_url())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedal_pic_url());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.box)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        // A non-empty link takes priority. Without one, the card opens the home page for
        // getUser_id.
        if (TextUtils.isEmpty(getData().getLink())) {
            UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

}
