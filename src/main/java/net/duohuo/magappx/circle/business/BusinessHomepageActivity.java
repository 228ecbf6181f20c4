/*
 * Loads a merchant's home page for the userId extra and hands the answer to a BusinessHomeDataView
 * built on this screen's own layout. On success the screen title becomes the merchant's name. On
 * failure the server's message is toasted and the page stays empty. Every click handler forwards
 * to the data view, which ignores taps until data has arrived.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessHomeDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * A merchant's home page as a screen; the page itself is drawn by BusinessHomeDataView.
 */
@SchemeName("userBussinessHome")
public class BusinessHomepageActivity extends MagBaseActivity {
    @Extra
    String userId;

    // written by BusinessHomepageActivity_ViewBinding; homeDataView binds and draws the same views
    ViewGroup layoutV;
    WebView bottomWebView;
    FrescoImageView picV;
    TextView storeName;
    FrescoImageView leavPic;
    ImageView likePic;
    TextView clickCount;
    TextView shopTime;
    LinearLayout youhuiView;
    LinearLayout youhuiCardView;
    LinearLayout pivView;
    TextView phoneTextView;
    TextView titleText;
    TextView contentV;
    TextView shopCount;
    View bottomView;
    View shopCircle;
    TextView attentionTextV;
    ImageView attentionImg;
    FlowLayout topicFlowLayoutV;

    BusinessHomeDataView homeDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_home);
        setTitle("商家主页");
        // Uses the two-argument constructor, so the data view works on layoutV rather than
        // inflating its own business_home copy.
        homeDataView = new BusinessHomeDataView(this, layoutV);
        Net net = Net.url(API.Business.businessHomePage);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed answer leaves the title as 商家主页 and the data view without data.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                setTitle(result.getData().getString("name"));
                homeDataView.setData(result.getData());
            }
        });
    }

    /**
     * These handlers pass taps on this screen's views to the data view's matching methods.
     */
    @OnClick(R.id.pic)
    public void clickPic() {
        homeDataView.clickPic();
    }

    @OnClick(R.id.like_view)
    public void lickClick() {
        homeDataView.lickClick();
    }

    @OnClick(R.id.youhui_text)
    public void YouhuiClick() {
        homeDataView.YouhuiClick();
    }

    /**
     * One handler covers six views; the data view tells them apart by view id.
     */
    @OnClick({R.id.shop_circle, R.id.photo_layout, R.id.phone_layout, R.id.address_layout, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        homeDataView.onClick(view);
    }
}
