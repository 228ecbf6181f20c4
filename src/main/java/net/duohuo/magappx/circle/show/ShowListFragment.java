/*
 * Builds a circle's post screen inside a reused tab layout. It shows a header filled from a circle
 * info request, a paged list of ShowItem rows and the navigator actions. onCreateView resolves the
 * circle id once and starts both requests, and the search, post and details handlers all read that
 * same circleId. While resumed, the fragment listens for show_post events and refreshes the list.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A circle's posts under its header, with search, details and a post button; reloads on
 * "show_post".
 */
public class ShowListFragment extends Fragment {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;

    View view;
    String circleId;
    DataPageAdapter adapter;
    ShowListHeadDataView headDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned unchanged on later calls, so binding,
        // listeners and both requests run once per fragment instance.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.include_list_tab_activity, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The id comes from the arguments' circle_id, then their circleId, then the host intent's
        // circleId. For example, with no arguments and an intent circleId of 7, circleId is 7.
        circleId = getArguments() == null ? null : getArguments().getString("circle_id", getArguments().getString("circleId"));
        if (TextUtils.isEmpty(circleId)) {
            circleId = getActivity().getIntent().getStringExtra("circleId");
        }
        // The shared layout's action slots are reused: the first for search and the third for
        // details. The second slot and the tab bar are hidden, and the float button becomes the
        // post button.
        naviAction.setImageResource(android.R.drawable.ic_menu_search);
        details.setImageResource(android.R.drawable.ic_menu_info_details);
        shareV.setVisibility(View.GONE);
        tabsLayout.setVisibility(View.GONE);
        floatAdV.setImageResource(R.drawable.icon_add);
        floatAdV.setVisibility(View.VISIBLE);
        headDataView = new ShowListHeadDataView(getActivity());
        listview.addHeaderView(headDataView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentNewv3", ShowItem.class, ShowItemDataView.class);
        adapter.param("circle_id", circleId);
        listview.setAutoLoad();
        adapter.next();
        listview.setAdapter(adapter);
        // Circle info fills the navigator title and the header. A failed result leaves both unset,
        // and the post button then passes an empty circle title.
        Net net = Net.url("https://app.example/mag/circle/v1/show/circleView");
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    ((TextView) view.findViewById(R.id.navi_title)).setText(result.getData().getString("name"));
                    headDataView.setData(result.getData());
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on each resume and removed on stop, keyed by the class's
        // simple name. Between onStop and the next onResume, show_post events therefore do not
        // refresh the list.
        Ioc.get(EventBus.class).registerListener("show_post", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("show_post", getClass().getSimpleName());
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        UrlSchemeProxy.search(getActivity()).circleId(circleId).go();
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Header data is null until circle info loads, so the title falls back to an empty
                // string.
                JSONObject circle = headDataView.getData();
                UrlSchemeProxy.showPost(getActivity()).circle_id(circleId)
                        .circleTitle(circle == null ? "" : circle.getString("name")).go();
            }
        });
    }

    @OnClick(R.id.navi_action_third)
    public void detail() {
        // Opens the business info page with circle_id as its only data.
        UrlSchemeProxy.BusinessInfo info = UrlSchemeProxy.businessInfo(getActivity());
        info.data("circle_id", circleId);
        info.go();
    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        if (listview != null) {
            listview.smoothScrollToPosition(0);
        }
    }
}
