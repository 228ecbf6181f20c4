/*
 * Binds the header of a post detail page straight from its JSON object. bindView reads the circle,
 * user, title, text, media, goods, location and counters, and hides each block whose data is
 * empty. It rebuilds the circle card and the picture box on every call. bindAttention draws the
 * follow button from user.is_fans. Tapping that button when already following opens the author's
 * home. Otherwise, after login, it calls the follow endpoint and, on success, writes is_fans back
 * into the same JSON so later taps see the new state.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Header of a post's detail, from the detail JSON: circle, follow button of the author, title,
 * text, pictures, goods, location, counters.
 */
public class ShowDetailHeadDataView extends DataView<JSONObject> {
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.circle_view)
    View circleView;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.location_name)
    TextView locationNameV;
    @BindView(R.id.location_box)
    LinearLayout locationBoxV;
    @BindView(R.id.applauds)
    TextView applaudsV;
    @BindView(R.id.attention)
    TextView attentionV;
    @BindView(R.id.commentboxtop)
    View smallTopV;
    @BindView(R.id.linearlayout)
    LinearListView linearListV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.titleline)
    View titleLineV;
    @BindView(R.id.pic_box)
    View picBox;
    @BindView(R.id.pic_box_show)
    View showPicBox;
    @BindView(R.id.circle_box)
    View cirlceBoxV;
    @BindView(R.id.circle_name_bottom)
    TextView circleNameBottomV;
    @BindView(R.id.ll_goods)
    LinearLayout llGoodsV;
    @BindView(R.id.good_pic)
    FrescoImageView goodPicV;
    @BindView(R.id.good_title)
    TextView goodTitleV;
    @BindView(R.id.good_cost)
    TextView goodCostV;
    @BindView(R.id.good_des_hint)
    TextView goodDesHintV;
    /**
     * Colors used by bindAttention for the followed and not-followed text.
     */
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.link)
    int link;

    public ShowDetailHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head, null));
    }

    @Override
    public void bindView(JSONObject data) {
        JSONObject circle = SafeJsonUtil.getJSONObject(data, "circle");
        // A circle object with no keys counts as absent, e.g. {} hides the circle box and blanks
        // both name texts.
        boolean hasCircle = circle != null && !circle.isEmpty();
        circleNameV.setText(hasCircle ? circle.getString("name") : "");
        cirlceBoxV.setVisibility(hasCircle ? View.VISIBLE : View.GONE);
        circleNameBottomV.setText(hasCircle ? "来自 " + circle.getString("name") : "");
        // The container is emptied first, so a second bind does not stack a second circle card.
        linearListV.removeAllViews();
        if (hasCircle) {
            ShowDetailHeadCircleDataView circleDataView = new ShowDetailHeadCircleDataView(context);
            circleDataView.setData(SafeJsonUtil.parseBean(circle, CircleItem.class));
            linearListV.addView(circleDataView.getRootView());
        }
        // The follow state comes from user.is_fans of the same data that attionV later reads and
        // updates.
        bindAttention(SafeJsonUtil.getBoolean(SafeJsonUtil.getJSONObject(data, "user"), "is_fans"));
        String title = data.getString("title");
        titleV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The divider copies the title's visibility, so both hide together when the title is
        // empty.
        titleLineV.setVisibility(titleV.getVisibility());
        titleV.setText(title);
        timeV.setText(data.getString("createTimeStr"));
        // The text is parsed for topic links before it is shown.
        contentV.setText(TextFaceUtil.parseTopicLink(data.getString("content")));
        ShowItem item = SafeJsonUtil.parseBean(data, ShowItem.class);
        // Media count as present with at least one picture or a non-empty video url, so a
        // video-only post still shows the box. && binds tighter than ||.
        boolean hasPics = item.getPics() != null && !item.getPics().isEmpty() || !TextUtils.isEmpty(item.getVideoUrl());
        picBox.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        if (hasPics) {
            // On each bind a new ShowPicBoxDataView replaces whatever pic_box_show held before.
            ShowPicBoxDataView picBoxDataView = new ShowPicBoxDataView(context);
            picBoxDataView.setData(item);
            ((ViewGroup) showPicBox).removeAllViews();
            ((ViewGroup) showPicBox).addView(picBoxDataView.getRootView());
        }
        final JSONObject goods = SafeJsonUtil.getJSONObject(data, "goods");
        // Both null and empty goods hide the goods row, and the tap listener is set only when the
        // row is shown.
        llGoodsV.setVisibility(goods == null || goods.isEmpty() ? View.GONE : View.VISIBLE);
        if (goods != null && !goods.isEmpty()) {
            goodPicV.loadView(goods.getString("pic"), R.color.image_def);
            goodTitleV.setText(goods.getString("title"));
            goodCostV.setText(goods.getString("cost"));
            goodDesHintV.setText(goods.getString("des"));
            llGoodsV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goods is captured, so a tap opens the link from the data bound at that time.
                    UrlScheme.toUrl(context, goods.getString("link"));
                }
            });
        }
        String location = data.getString("location");
        locationBoxV.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        locationNameV.setText(location);
        // Counters are joined with their labels; a click value of 120 shows "浏览 120".
        clickNumberV.setText("浏览 " + SafeJsonUtil.getInteger(data, "click"));
        applaudsV.setText("赞 " + SafeJsonUtil.getInteger(data, "applaudCount"));
        int comments = SafeJsonUtil.getInteger(data, "commentCount");
        commentV.setText("评论 " + comments);
        // The top comment box appears only when there is at least one comment.
        smallTopV.setVisibility(comments > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Followed uses the white color and the disabled round background; not followed uses the link
     * color and the link round background.
     */
    private void bindAttention(boolean followed) {
        attentionV.setText(followed ? "已关注" : "+关注");
        attentionV.setTextColor(followed ? white : link);
        attentionV.setBackgroundResource(followed ? R.drawable.btn_round_disable_n : R.drawable.btn_round_link_n);
    }

    @OnClick(R.id.circle_name)
    public void circleClick() {
        openCircle();
    }

    @OnClick(R.id.circle_name_bottom)
    public void circleNameClick() {
        openCircle();
    }

    private void openCircle() {
        // Reads the link from the currently bound data. A missing or empty link makes the tap do
        // nothing.
        String link = SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(getData(), "circle"), "link");
        if (!TextUtils.isEmpty(link)) {
            UrlScheme.toUrl(context, link);
        }
    }

    @OnClick(R.id.attention)
    public void attionV(View view) {
        final JSONObject user = SafeJsonUtil.getJSONObject(getData(), "user");
        if (user == null) {
            return;
        }
        // When already following, the button leads to the author's home instead of unfollowing.
        if (SafeJsonUtil.getBoolean(user, "is_fans")) {
            UrlSchemeProxy.userHome(context).userId(user.getString("id")).go();
            return;
        }
        // context is cast to Activity, so this view needs an Activity context.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url("https://app.site.example/mag/user/v1/UserRelation/fansAdd");
                net.param("user_id", user.getString("id"));
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Writing the flag into the bound JSON keeps getData() in step, so the
                            // next tap opens the user's home instead of following again.
                            user.put("is_fans", true);
                            bindAttention(true);
                        }
                    }
                });
            }
        });
    }
}
