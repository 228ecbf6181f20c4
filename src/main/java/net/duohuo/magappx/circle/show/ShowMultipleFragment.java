/*
 * Shows a circle's paged content list with optional header blocks, either as single cards or, for
 * the grid style, as rows of two items. onCreateView inflates the layout once, reads JSON config
 * and header data from the fragment arguments, resolves the circle id and calls init. init builds
 * a DataPageAdapter whose DataBuilder reshapes each fetched page before TypeBean parsing. Headers
 * are chosen by flags in the index config and stacked in a fixed order before the adapter is
 * attached. The list reloads on a "show_post" event while the listener is registered between
 * onResume and onStop, or when onActivityResult gets RESULT_OK.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "showMultiplelist")
public class ShowMultipleFragment extends TabFragment {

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

    /**
     * Cached root view; it is inflated only while null, so returning to the fragment reuses the
     * same hierarchy and init runs once per instance.
     */
    View view;

    DataPageAdapter adapter;

    LayoutInflater inflater;

    private JSONObject circleInfomation;

    private JSONObject activeUser;

    private JSONObject circleTopForum;

    private JSONArray componentArray;

    private JSONObject circleIndexConfig;

    String circleId;

    private JSONObject params;

    private String card_style;

    private List<ShowCircleFriendInfo> lists;

    String[] apis = {"https://app.site.example/mag/circle/v1/show/contentNew",
            "https://app.site.example/mag/circle/v1/show/contentHotv2"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View back = view.findViewById(R.id.navi_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);

            ButterKnife.bind(this, view);
            // getArguments() must be non-null here; the index config parsed below supplies the
            // flags that later decide which headers appear.
            params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
            activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
            circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
            componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
            circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
            card_style = getArguments().getString("style_type");
            // The circle id comes from the host activity's intent; when that is empty, the site
            // config's tab content is tried, then the literal "tab_circle_id", and the fragment is
            // set up as a tab page with the tab title and no back button.
            circleId = getActivity().getIntent().getStringExtra("circleId");
            if (TextUtils.isEmpty(circleId)) {
                SiteConfig sc = Ioc.get(SiteConfig.class);
                if(sc.tabcontent != null){
                    circleId = sc.tabcontent.getString("circle_id");
                }
                if(TextUtils.isEmpty(circleId)){
                    circleId = "tab_circle_id";
                }
                TextView titleV = (TextView) view.findViewById(R.id.navi_title);
                titleV.setText(getResources().getString(R.string.tab_mid));
                // The back button is removed from its parent view rather than hidden.
                ViewGroup parent = (ViewGroup) back.getParent();
                parent.removeView(back);

            }
            init();
        }


        return view;
    }


    public void init() {

        floatAdV.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
        // Each page is fetched from this endpoint; the request carries every entry of the
        // multiple_params argument plus circle_id, which is added after them.
        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentNewv3", "show_item");

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> map : params.entrySet()) {
                adapter.param(map.getKey(), map.getValue());
            }
        }
        adapter.param("circle_id", circleId);

        // Runs for each loaded page. On success with a non-empty list it tags or regroups the
        // items and parses them into TypeBeans of ShowItem; a failed request or an empty list
        // yields null.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {

                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    if (array.size() > 0) {
                        // Only the first page decides the wrap layout: if its first item has
                        // style_type pintu, items are wrapped in dataview_wrap_layout, otherwise
                        // wrapping is turned off with 0, 0.
                        if (page == 1) {
                            JSONObject obj = array.getJSONObject(0);
                            if (obj.getString("style_type") != null && obj.getString("style_type").equals("pintu")) {
                                obj.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        // For any style but grid, items stay one per row and only get a _type from
                        // style_type: pintu stays pintu, friends becomes show_friends, and other
                        // items are not changed.
                        if (!"grid".equals(card_style)) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject j = array.getJSONObject(i);
                                if (j.getString("style_type") != null && j.getString("style_type").equals("pintu")) {
                                    j.put("_type", "pintu");
                                }
                                if (j.getString("style_type") != null && j.getString("style_type").equals("friends")) {
                                    j.put("_type", "show_friends");
                                }
                            }
                        } else {
                            JSONArray ja = new JSONArray();
                            try {
                                // On a later page, if the last row already shown holds a single
                                // item, the first new item fills it. It is then removed from this
                                // batch so it is not shown twice.
                                if (page > 1 && adapter.getValues().size() > 0) {
                                    if (((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem) {
                                        if (((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                            ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                            // Example: after a row holding one item, a new page of
                                            // 3 gives its first item to that row, and the other 2
                                            // form one new row.
                                            array.remove(0);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // Pairs items into show_waterfally rows, each with a show_item array
                            // of one or two entries. Because size is read just before the loop,
                            // the added term is 0 and the loop runs while i < array.size().
                            // Example: 5 items give rows [0,1], [2,3], [4], with the odd item
                            // alone in the last row.
                            int size = array.size();
                            for (int i = 0; i < array.size() + (array.size() - size) % 2; ) {
                                JSONObject json = new JSONObject();
                                JSONArray jsonArray = new JSONArray();
                                ja.add(json);
                                json.put("show_item", jsonArray);
                                json.put("_type", "show_waterfally");
                                jsonArray.add(array.getJSONObject(i++));
                                if (i < array.size()) {
                                    jsonArray.add(array.getJSONObject(i++));
                                }
                            }
                            // The page now holds rows rather than items, so the parse below yields
                            // one TypeBean per row.
                            array = ja;
                        }
                        List tlist = TypeBean.parseList(array.toJSONString(), ShowItem.class);
                        return tlist;
                    }

                }
                return null;
            }
        });

        // A flag is on only when the config value equals the string "1"; any other value leaves it
        // off.
        boolean basicInformation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean topActiveList = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));

        // Header order is fixed: a blank spacer when either top block is enabled, basic info,
        // active users, top forum cover, the configured components, then a closing spacer. Flagged
        // blocks need their flag on and non-empty data; components only need a non-empty array.
        if (basicInformation || topActiveList) {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }
        if (circleInfomation != null && circleInfomation.size() > 0 && basicInformation) {
            CircleBasicInfomationDataView dataView = new CircleBasicInfomationDataView(getActivity());
            dataView.setData(circleInfomation);
            listview.addHeaderView(dataView.getRootView());
        }
        if (activeUser != null && activeUser.size() > 0 && topActiveList) {
            ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
            // The activeUser object is changed in place to carry type show and this circle's id
            // before the data view reads it.
            activeUser.put("type", "show");
            activeUser.put("circle_id", circleId);
            activeUserDataView.setData(activeUser);
            listview.addHeaderView(activeUserDataView.getRootView());
        }
        boolean topForum = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"));
        if (circleTopForum != null && circleTopForum.size() > 0 && topForum) {
            CircleInfoCoverDataView coverDataView = new CircleInfoCoverDataView(getActivity());
            // The cover's width and height come from the basic information object, not from the
            // top forum data it shows.
            coverDataView.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"),
                    SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
            coverDataView.setData(circleTopForum);
            listview.addHeaderView(coverDataView.getRootView());
        }

        if (componentArray != null && componentArray.size() > 0) {
            LinearLayout wd1 = new LinearLayout(getContext());
            wd1.setOrientation(LinearLayout.VERTICAL);
            // The layout is attached as a header first and then filled by DataViewUtil from the
            // component array.
            listview.addHeaderView(wd1);
            // container for the configured component views
            wd1.removeAllViews();
            DataViewUtil.addView(wd1, componentArray);
        }
        // Every header is added before setAdapter, an order ListView requires on older Android
        // versions.
        listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        listview.setAutoLoad();
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is keyed by the host activity's simple class name under "show_post", and
        // onStop removes it by the same key; while registered, each such event refreshes the
        // adapter.
        Ioc.get(EventBus.class).registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {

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
        Ioc.get(EventBus.class).unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }


    /**
     * Called through the debounced navi_bar click set up by the view binding; position 0 is the
     * first header, so the headers come back into view too.
     */
    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        if (listview != null) {
            listview.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; any other result leaves the list untouched, whatever
        // the request code.
        if (resultCode == Activity.RESULT_OK) {
            adapter.hideProgress();
            adapter.refresh();
        }
    }
}
