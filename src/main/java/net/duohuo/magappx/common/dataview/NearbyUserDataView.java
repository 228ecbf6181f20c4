/*
 * Shows users near the device in a horizontal list. The constructor inflates the layout with its
 * top spacer, title bar and bottom spacer, and starts a Baidu location client only when location
 * permission is already granted. The first usable fix stores latitude and longitude in
 * locationBean, calls refreshLocation and stops the client. refreshLocation then requests nearby
 * users for that point and either shows the empty hint or fills the recycler adapter, creating it
 * on the first result and swapping its data afterwards. bindView fills only the header and spacers
 * from the module item.
 */
package net.duohuo.magappx.common.dataview;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.NearByUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class NearbyUserDataView extends DataView<BaseModuleItem> {

    @BindColor(R.color.text_link)
    int textLink;
    @BindView(R.id.location_icon)
    ImageView locationIconV;
    @BindView(R.id.location_text)
    TextView locationTextV;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    private LocationClient mLocationClient;
    private int radius;
    private int width;
    @BindView(R.id.location_hint_box)
    LinearLayout locationHintBoxV;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private LocationBean locationBean = new LocationBean();
    private boolean request;

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void bindView(BaseModuleItem baseModuleItem) {
        topBlankDataView.setData(baseModuleItem.getTop_blank());
        // The bottom spacer is set only when the hosting adapter reports no wrap layout id.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(baseModuleItem.getTitle(), baseModuleItem.getMore_link(), baseModuleItem.isMore_show(), baseModuleItem.isTitle_show(), false));
    }

    public boolean isRequest() {
        // Returns true only when judgePermissions accepts the fine and coarse location
        // permissions.
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            return true;
        }
        return false;
    }

    public void refreshLocation() {
        Net net = Net.url("https://app.nearby.example/mag/user/v1/UserNotify/userNearbyList");
        net.showProgress(false);
        net.param("lng", locationBean.getLongitude());
        net.param("lat", locationBean.getLatitude());
        net.get(new Task<Result>() {

            @Override
            public void onResult(final Result result) {
                // An empty list swaps the recycler for the hint box with a no-nearby-users
                // message, and the two views are always given opposite visibility.
                if (result.getList().isEmpty()){
                    locationIconV.setImageResource(R.drawable.location_deny);
                    locationTextV.setText("定位的附近没有用户哦！");
                    locationHintBoxV.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                }else {
                    locationHintBoxV.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    final List<NearByUserItem> items = SafeJsonUtil.parseList(result.getList().toJSONString(), NearByUserItem.class);
                    // The adapter is built once from the first non-empty result; later results
                    // replace its data and call notifyDataSetChanged so the same adapter stays
                    // attached.
                    if (recyclerCommonAdapter == null) {
                        recyclerCommonAdapter = new RecyclerCommonAdapter<NearByUserItem>(context, R.layout.item_nearby_user, items) {

                            @Override
                            protected void convert(RecyclerViewHolder holder, final NearByUserItem userItem, int position) {
                                holder.setText(R.id.username, userItem.getName());
                                holder.loadView(R.id.head, userItem.getHead(), R.drawable.default_avatar, true);
                                if (TextUtils.isEmpty(userItem.getCert_pic_url())) {
                                    holder.getView(R.id.head_tag).setVisibility(View.GONE);
                                } else {
                                    holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
                                    holder.loadView(R.id.head_tag, userItem.getCert_pic_url(), R.color.image_def);
                                }

                            }
                        };
                        mRecyclerview.setAdapter(recyclerCommonAdapter);
                    } else {
                        recyclerCommonAdapter.setmDatas(items);
                        recyclerCommonAdapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every result so its closure holds the current
                    // items, and position indexes the same list the adapter shows.
                    recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            UrlSchemeProxy.userHome(context).userId(items.get(position).getUser_id()).go();
                        }
                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                }

            }
        });
    }

    private void initLocation() {
        mLocationClient = new LocationClient(context); //声明LocationClient类

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll asks for latitude and longitude in Baidu's own coordinate system; these are the
        // values later sent as lat and lng.
        option.setCoorType("bd09ll");

        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Null fixes, and fixes whose latitude or longitude equals Double.MIN_VALUE, are
                // ignored, and the client keeps running until a usable one arrives.
                if (bdLocation == null) {
                    return;
                }

                if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
                    return;
                }
                locationBean.setLatitude(bdLocation.getLatitude());
                locationBean.setLongitude(bdLocation.getLongitude());

                refreshLocation();

                // Stopping after the first usable fix means the list reflects a single position;
                // later fixes are not delivered unless the client is started again.
                mLocationClient.stop();
            }


        });

        mLocationClient.start();
    }

    public NearbyUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.location_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));

        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);

        // Horizontal orientation lays the users out side by side in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);

        // Permission is checked only once, here; if it is missing at construction, no location
        // client is created and no fix ever triggers refreshLocation from this view.
        request = isRequest();
        if (request) {
            initLocation();
        }

    }
}
