/*
 * Shows a business circle: a header filled from the circle view request, and a paged list of
 * ShowItem posts for the circleId extra. A fading custom bar replaces the usual navigator, with
 * search, share and details actions tinted one colour. A float button opens the post composer
 * after login. headDataView's data stays null until the circle request succeeds; share and the
 * post button read it for the circle name. While the screen is resumed, a show_post event
 * refreshes the list.
 */
package net.duohuo.magappx.circle.business;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A business circle: its header and posts, with search, share, details and a post button.
 */
@SchemeName("businessCircle")
public class BusinessListActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String fid;

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navi_action)
    ImageView searchV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_bar)
    RelativeLayout naviBar;
    @BindView(R.id.navi_line)
    View naviLine;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action_third)
    ImageView detailV;
    @BindDrawable(R.drawable.navi_fade_bg)
    Drawable navi_fade_bg;
    @BindColor(R.color.navigator_action)
    int navigator_action;

    ShowListHeadDataView headDataView;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when the base class's onCreate
        // runs.
        hasNavigatorBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_list_activity);
        navigatorBar.setBackground(navi_fade_bg);
        naviLine.setVisibility(View.GONE);
        tabsLayout.setVisibility(View.GONE);
        for (ImageView icon : new ImageView[]{searchV, shareV, detailV}) {
            icon.setColorFilter(navigator_action);
        }
        iconNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headDataView = new ShowListHeadDataView(this);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headDataView.getRootView());
        adapter = new DataPageAdapter(this, "https://app.site.example/mag/circle/v1/show/contentNewv3", ShowItem.class, ShowItemDataView.class);
        // circle_id is set before next(), so even the first page request is limited to this
        // circle.
        adapter.param("circle_id", circleId);
        listView.setAutoLoad();
        adapter.next();
        listView.setAdapter(adapter);
        Net net = Net.url("https://app.example/mag/circle/v1/show/circleView");
        net.param("circle_id", circleId);
        // Only a successful answer fills the bar title and the header. Until then headDataView has
        // no data, which shareClick checks for.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    naviBackText.setText(result.getData().getString("name"));
                    headDataView.setData(result.getData());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A post from the float button ("show_post") reloads the list.
        Ioc.get(EventBus.class).registerListener(API.Event.show_post, getClass().getSimpleName(), new OnEventListener() {
            // Registered on every resume under the class's simple name and removed in onStop. A
            // post made while the screen is stopped therefore does not refresh the list through
            // this listener.
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener(API.Event.show_post, getClass().getSimpleName());
    }

    @OnClick(R.id.navi_action)
    public void selectClick() {
        UrlSchemeProxy.search(this).circleId(circleId).fid(fid).go();
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // The header data is also the share source, so nothing can be shared before the circle
        // request succeeds.
        JSONObject circle = headDataView.getData();
        if (circle == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.title = circle.getString("name");
        share.description = circle.getString("des");
        share.pic = circle.getString("icon");
        // The share link is this screen's own scheme address with the circleId, and the chat share
        // uses the same link.
        share.url = UrlScheme.appcode + "://businessCircle?circleId=" + circleId;
        share.toChatUrl = share.url;
        share.shareType = Share.shareChat;
        share.typeText = "";
        SharePopWindow window = new SharePopWindow(this);
        window.setShare(share);
        window.show(this);
    }

    @OnClick(R.id.navi_action_third)
    public void detailsClick() {
        UrlSchemeProxy.BusinessInfo info = UrlSchemeProxy.businessInfo(this);
        info.data("circle_id", circleId);
        // fid is passed only when this screen received one.
        if (!TextUtils.isEmpty(fid)) {
            info.data("fid", fid);
        }
        info.go();
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Read after login; if the header has not loaded yet, the composer opens with an
                // empty circle title.
                JSONObject circle = headDataView.getData();
                UrlSchemeProxy.showPost(BusinessListActivity.this).circle_id(circleId)
                        .circleTitle(circle == null ? "" : circle.getString("name")).go();
            }
        });
    }
}
