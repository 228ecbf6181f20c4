/*
 * Fills a merchant home page from one JSON answer and handles its taps. It can inflate
 * business_home itself, or, through the two-argument constructor, work on a view the caller
 * already shows, as the homepage screen does. bindView draws everything at once. The like and
 * follow handlers then change the held JSON in place and redraw only their part through bindLike
 * or bindAttention. Every tap handler returns at once while no data is held, and the login-gated
 * ones cast context to Activity, so the context must be one.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A merchant's home page, from the Merchant/businessHome answer: head, level, likes, opening
 * time, tags, take-away shop (score, prices, labels, order), coupons, photos, phone, shops,
 * circle, introduction, web part, follow and consult.
 */
public class BusinessHomeDataView extends DataView<JSONObject> {
    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.webView)
    WebView bottomWebView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleText;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.shop_circle)
    View shopCircle;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(net.duohuo.core.R.id.scrollView)
    View scrollView;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.business_shop)
    View businessShopV;
    @BindView(R.id.shop_img)
    FrescoImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.score)
    TextView scoreV;
    @BindView(R.id.starting_price)
    TextView startingPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.discount)
    View discountView;
    @BindView(R.id.shop_view)
    ViewGroup shopView;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    /**
     * Five stars, left to right, lit according to the rounded score in bindView.
     */
    @BindViews({R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5})
    ImageView[] scoreImgs;
    /**
     * In the same order as the coupon, promotion and pay keys read in bindView.
     */
    @BindViews({R.id.coupon, R.id.promotion, R.id.pay})
    TextView[] labels;

    public BusinessHomeDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.business_home, null));
    }

    public BusinessHomeDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(JSONObject data) {
        picV.loadView(data.getString("head"), R.drawable.default_avatar, true);
        storeName.setText(data.getString("name"));
        leavPic.loadView(data.getString("level_pic"), R.color.image_def);
        shopTime.setText(data.getString("shop_time"));
        // The tag, coupon and photo containers are cleared first, so binding again does not stack
        // old children.
        topicFlowLayoutV.removeAllViews();
        JSONArray tags = data.getJSONArray("tags");
        for (int i = 0; tags != null && i < tags.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, topicFlowLayoutV, false);
            tag.setText(tags.getString(i));
            topicFlowLayoutV.addView(tag);
        }
        bindLike();
        bindAttention();
        // A missing or empty takeaway object hides the whole shop card and leaves its fields
        // untouched.
        JSONObject shop = SafeJsonUtil.getJSONObject(data, "takeaway");
        shopView.setVisibility(shop == null || shop.isEmpty() ? View.GONE : View.VISIBLE);
        if (shop != null && !shop.isEmpty()) {
            String shopPic = shop.getString("pic");
            // The error placeholder shows when the shop has no picture.
            errorView.setVisibility(TextUtils.isEmpty(shopPic) ? View.VISIBLE : View.GONE);
            shopImg.loadView(shopPic, R.color.image_def);
            shopName.setText(shop.getString("name"));
            double score = shop.getDoubleValue("score");
            scoreV.setText(String.valueOf(score));
            for (int i = 0; i < scoreImgs.length; i++) {
                // Stars up to the rounded score are fully opaque, the rest are drawn at 0.3 alpha.
                // A score of 3.6 rounds to 4 and lights four stars; 2.5 rounds to 3.
                scoreImgs[i].setAlpha(i < Math.round(score) ? 1f : 0.3f);
            }
            startingPrice.setText("起送 ¥" + shop.getString("starting_price"));
            distributionPrice.setText("配送 ¥" + shop.getString("distribution_price"));
            String[] keys = {"coupon", "promotion", "pay"};
            boolean anyLabel = false;
            // Each label is hidden when its text is empty, and the discount row is hidden only
            // when all three are empty.
            for (int i = 0; i < labels.length; i++) {
                String label = shop.getString(keys[i]);
                labels[i].setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
                labels[i].setText(label);
                anyLabel |= !TextUtils.isEmpty(label);
            }
            discountView.setVisibility(anyLabel ? View.VISIBLE : View.GONE);
        }
        JSONArray coupons = data.getJSONArray("coupons");
        // The coupon block shows only when the coupons array exists and has entries.
        youhuiView.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        youhuiCardView.removeAllViews();
        for (int i = 0; coupons != null && i < coupons.size(); i++) {
            final JSONObject coupon = coupons.getJSONObject(i);
            TextView couponV = new TextView(context);
            couponV.setPadding(0, IUtil.dip2px(context, 6), 0, IUtil.dip2px(context, 6));
            couponV.setText(coupon.getString("name") + "  " + coupon.getString("des"));
            // Each coupon row opens the link of its own coupon, captured as a final local.
            couponV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, coupon.getString("link"));
                }
            });
            youhuiCardView.addView(couponV);
        }
        pivView.removeAllViews();
        final JSONArray pics = data.getJSONArray("pics");
        // At most four thumbnails are drawn, but a tap passes the whole pics array to the pager.
        // Example: with seven pictures, tapping the third thumbnail opens the pager at index 2
        // over all seven.
        for (int i = 0; pics != null && i < Math.min(4, pics.size()); i++) {
            final int index = i;
            FrescoImageView photo = new FrescoImageView(context);
            int size = IUtil.dip2px(context, 72);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 6);
            photo.setLayoutParams(params);
            photo.loadView(pics.getJSONObject(i).getString("url"), R.color.image_def);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(pics, index);
                }
            });
            pivView.addView(photo);
        }
        phoneTextView.setText(data.getString("phone"));
        shopCount.setText(data.getString("address"));
        // The circle entry shows only when the answer has a circle object.
        shopCircle.setVisibility(SafeJsonUtil.getJSONObject(data, "circle") == null ? View.GONE : View.VISIBLE);
        // An empty title falls back to 商家介绍.
        titleText.setText(TextUtils.isEmpty(data.getString("title")) ? "商家介绍" : data.getString("title"));
        contentV.setText(data.getString("des"));
        String webUrl = data.getString("web_url");
        // When web_url is empty the web part is hidden and nothing is loaded.
        bottomWebView.setVisibility(TextUtils.isEmpty(webUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(webUrl)) {
            bottomWebView.loadUrl(webUrl);
        }
    }

    private void bindLike() {
        // Reads the held data rather than a parameter, so lickClick can update the JSON and call
        // this to redraw.
        boolean liked = SafeJsonUtil.getBoolean(getData(), "is_like");
        likePic.setImageResource(liked ? R.drawable.icon_detail_praise_h : R.drawable.btn_praise_w_n);
        // The empty-string prefix makes setText receive text, not an int that TextView would treat
        // as a resource id.
        clickCount.setText("" + SafeJsonUtil.getInteger(getData(), "like_count"));
    }

    private void bindAttention() {
        boolean followed = SafeJsonUtil.getBoolean(getData(), "is_fans");
        attentionTextV.setText(followed ? "已关注" : "关注");
        attentionImg.setImageResource(followed ? R.drawable.shape_rectange_attention : R.drawable.shape_rectange_unattention);
    }

    /**
     * Turns the picture objects into an array of urls and opens PhotoPagerActivity at the given
     * index through the pics and index extras.
     */
    private void showPics(JSONArray pics, int index) {
        String[] urls = new String[pics.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = pics.getJSONObject(i).getString("url");
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @OnClick(R.id.pic)
    public void clickPic() {
        if (getData() == null) {
            return;
        }
        // The head is wrapped as a one-picture array so the same pager can show it alone.
        JSONArray head = new JSONArray();
        JSONObject pic = new JSONObject();
        pic.put("url", getData().getString("head"));
        head.add(pic);
        showPics(head, 0);
    }

    /**
     * Both the shop card and its order button open the takeaway link; nothing happens when the
     * link is empty.
     */
    @OnClick({R.id.business_shop, R.id.order})
    public void orderClick() {
        if (getData() == null) {
            return;
        }
        String link = SafeJsonUtil.getString(SafeJsonUtil.getJSONObject(getData(), "takeaway"), "link");
        if (!TextUtils.isEmpty(link)) {
            UrlScheme.toUrl(context, link);
        }
    }

    @OnClick(R.id.like_view)
    public void lickClick() {
        if (getData() == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The state is read after login, and the data changes only on a successful answer.
                // Not liked with like_count 10 becomes liked with 11; liked with 10 becomes not
                // liked with 9.
                final boolean liked = SafeJsonUtil.getBoolean(getData(), "is_like");
                // The current liked state picks between the cancel and like endpoints.
                Net net = Net.url(liked ? "https://app.portal.example/mag/user/v1/Merchant/cancelLike"
                        : "https://app.portal.example/mag/user/v1/Merchant/like");
                // The like is aimed at the merchant through the user_id in the held data.
                net.param("user_id", getData().getString("user_id"));
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            getData().put("is_like", !liked);
                            getData().put("like_count", SafeJsonUtil.getInteger(getData(), "like_count") + (liked ? -1 : 1));
                            bindLike();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.youhui_text)
    public void YouhuiClick() {
        if (getData() == null) {
            return;
        }
        // The coupon list is keyed by the merchant's user_id.
        UrlSchemeProxy.allCoupon(context).userId(getData().getString("user_id")).go();
    }

    @OnClick({R.id.shop_circle, R.id.photo_layout, R.id.phone_layout, R.id.address_layout, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        if (getData() == null) {
            return;
        }
        // The merchant's user_id is the key for the circle, photos, store, chat and follow
        // actions.
        final String userId = getData().getString("user_id");
        int id = view.getId();
        // The tapped view's id picks the action; an id outside these branches does nothing.
        if (id == R.id.shop_circle) {
            UrlSchemeProxy.business_circle(context).userId(userId).go();
        } else if (id == R.id.photo_layout) {
            UrlSchemeProxy.photoActivity(context).userId(userId).title(getData().getString("name")).go();
        } else if (id == R.id.phone_layout) {
            // Dialing is skipped when there is no phone. ACTION_DIAL opens the dialer with the
            // number filled in and does not place the call.
            if (!TextUtils.isEmpty(getData().getString("phone"))) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getData().getString("phone"))));
            }
        } else if (id == R.id.address_layout) {
            UrlSchemeProxy.storeActivity(context).userId(userId).go();
        } else if (id == R.id.consultation) {
            // Chatting with the merchant needs a login, and the chat opens under the merchant's
            // name.
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UrlSchemeProxy.letterChat(context).uid(userId).name(getData().getString("name")).go();
                }
            });
        } else if (id == R.id.guanzhu_layout) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // The follow state is read after login to choose between removing the relation
                    // and adding it; remove_his is sent only on removal.
                    final boolean followed = SafeJsonUtil.getBoolean(getData(), "is_fans");
                    Net net = Net.url(followed ? "https://app.site.example/mag/user/v1/UserRelation/removeRelation"
                            : "https://app.site.example/mag/user/v1/UserRelation/fansAdd");
                    net.param("user_id", userId);
                    if (followed) {
                        net.param("remove_his", 0);
                    }
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                // Only a successful answer flips is_fans and redraws the follow
                                // button.
                                getData().put("is_fans", !followed);
                                bindAttention();
                            }
                        }
                    });
                }
            });
        }
    }
}
