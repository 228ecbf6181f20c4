/*
 * Shows a business circle's detail screen, choosing between two layouts from the intent's fid. The
 * extras give a Share parsed from JSON, the circle id and an optional fid. Without fid, a
 * ShowInfoDataView header and a join bar are added to showTopV and filled from one circleView
 * request. With fid, a single-page DataPageAdapter loads forumDetail. Its "children" array fills
 * the child list, and the same response fills the ThreadInfoTopView header and join bar. Both
 * paths mark their model as a business before display.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

@SchemeName("businessInfo")
public class BusinessInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.show_box)
    View showBoxV;
    @Nullable
    @BindView(R.id.show_top)
    LinearLayout showTopV;

    String circleId;
    String fid;
    ShowInfoDataView showInfoDataView;
    CircleJoinBottomView joinBottomView;

    @BindView(R.id.thread_box)
    View threadBoxV;
    DataPageAdapter adapter;
    @Nullable
    @BindView(R.id.childs)
    LinearListView childsV;
    @Nullable
    @BindView(R.id.child_title)
    TextView childTitle;

    Share share;
    private boolean hasFid;
    ThreadInfoTopView circleInfoTopView;
    @Extra
    String typeShare ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        Intent intent = getIntent();
        share = JSON.parseObject(intent.getStringExtra("shareCardData"),Share.class);
        circleId = intent.getStringExtra("circle_id");
        fid = intent.getStringExtra("fid");
    	// The injected "typeShare" (or "type_share") extra; absent means 0. It has to be parsed
    	// before setDataTop, which passes type to ShowInfoDataView.
    	type= Integer.parseInt(TextUtils.isEmpty(typeShare) ? "0" : typeShare);
        setDataNavi();
        // Set before either loader starts, since both result callbacks read hasFid when building
        // JoinInfo.
        hasFid = !TextUtils.isEmpty(fid);
		if(hasFid){
            // This path relies on the layout providing childs and child_title, though both are
            // marked @Nullable.
            threadBoxV.setVisibility(View.VISIBLE);
            showBoxV.setVisibility(View.GONE);
            setDataList();
        }else {
            setDataTop();
        }
    }
    
    /**
     * A field initializer, so it is already 0 at construction. onCreate overwrites it before
     * setDataTop reads it.
     */
    int type=0 ; 
    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }

    private void setDataTop() {
        // Relies on the layout providing show_top, which is marked @Nullable.
        showInfoDataView = new ShowInfoDataView(this, type,share);
        showTopV.addView(showInfoDataView.getRootView());

        joinBottomView = new CircleJoinBottomView(this);
        showTopV.addView(joinBottomView.getRootView());

        Net connect = Net.url("https://app.example/mag/circle/v1/show/circleView");
        connect.param("circle_id", circleId);
        connect.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing is drawn beyond the empty header and join bar added
                // above.
                if (result.success()) {
                    // The data object is serialised back to a JSON string and parsed again to map
                    // it onto ShowInfo.
                    ShowInfo data = JSON.parseObject(result.getData().toJSONString(), ShowInfo.class);
                    data.setBusiness(true);
                    // Only reached when hasFid is false, so the mode argument is always 4 here.
                    joinBottomView.setData(new JoinInfo(data.isjoined(), circleId, !hasFid ? 4 : 1));
                    showInfoDataView.setData(data);
                }
            }
        });
    }

    private void setDataList() {
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(),2, share);
        joinBottomView = new CircleJoinBottomView(this, getRootView());
        adapter = new DataPageAdapter(this.getActivity(),
                "https://app.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // singlePage() limits the adapter to one page. next() starts that request, so
        // onLoadSuccess is expected with pageNum 1.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        childsV.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int nextPage) {
        // Only the "children" array becomes list rows. The rest of the same response is read in
        // onLoadSuccess.
        List<CircleSortItem> sortItems = JSON.parseArray(result.getData().getJSONArray("children").toJSONString(),
                CircleSortItem.class);
        return sortItems;
    }

    @Override
    public void onLoadSuccess(Task task, int pageNum) {
        if (pageNum == 1) {
            // An empty children array hides the child title. One or more rows show it.
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            ThreadInfoModel circleInfoDataModel = JSON.parseObject(task.getResult().getData().toJSONString(),
                    ThreadInfoModel.class);
            circleInfoDataModel.setBusiness(true);
            	// onLoadSuccess runs only on the fid path, where hasFid is true, so the mode
            	// argument here is 1.
            	joinBottomView.setData(new JoinInfo(circleInfoDataModel.isjoined(), circleId, !hasFid ? 4 : 1));
            circleInfoTopView.setData(circleInfoDataModel);
        }
    }

}
