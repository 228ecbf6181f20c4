/*
 * Shows one page of task-completion rankings for a circle, with a header about the current user
 * above the list. initView points a DataPageAdapter at the taskRank endpoint with the circle id,
 * registers the activity for load-success callbacks and attaches the adapter to the list, whose
 * rows FinishListDataView draws from Finishlits items. When request 1 succeeds, onLoadSuccess
 * parses the same response body again as MyFinishList to fill the avatar, certification badge,
 * name box and progress line.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.FinishListDataView;
import net.duohuo.magappx.circle.clockin.model.Finishlits;
import net.duohuo.magappx.circle.clockin.model.MyFinishList;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("finisList")
public class FinishListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Circle whose ranking is shown; sent as the circle_id parameter. Unlike RankListActivtiy it
     * declares no default value.
     */
    @Extra
    String circleId;

    @BindView(R.id.finish_listview)
    MagListView finishListview;
    DataPageAdapter adapter;
    UserNameDataView nameDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finishlist_activity);
        // Created before initView starts loading, so nameDataView already exists when
        // onLoadSuccess calls setData on it.
        nameDataView=new UserNameDataView(this,findViewById(R.id.name_box));
        initView();
    }

    private void initView() {
        adapter=new DataPageAdapter(this, "https://api.circle.example/mag/circle/v1/PunchCard/taskRank", Finishlits.class, FinishListDataView.class);
        adapter.param("circle_id",circleId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        // Together with hideMoreView below, the list is kept to a single page with no load-more
        // footer.
        adapter.singlePage();
        finishListview.setAdapter(adapter);
        finishListview.hideMoreView();
        getNavigator().setTitle("完成榜");
    }

    @Override
    public void onLoadSuccess(Task task, int requestId) {
        // Only a successful result for request id 1 fills the header; failures and any other
        // request id leave it untouched.
        if(task.getResult().success() && requestId==1){
            //头部
            MyFinishList finishList= JSON.parseObject(task.getResult().plain(),MyFinishList.class);
            ivAvatar.loadView(finishList.getUser_head(),R.drawable.default_avatar,true);
            // TextUtils.isEmpty treats both null and "" as no badge, so the tag view is hidden
            // rather than left showing an older image.
            if(TextUtils.isEmpty(finishList.getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            }else{
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(finishList.getCertPicUrl(), R.color.image_def,true);
            }
            // The name box takes the whole parsed header. The progress line after it joins last
            // punch time, two spaces, 打卡完成 and punched/total, so 3 punches of 5 tasks ends in
            // "3/5".
            nameDataView.setData(finishList);
            //最新打卡时间
            tvContent.setText(finishList.getLast_punch_card_time()+"  打卡完成"+finishList.getPunch_card_num()+"/"+finishList.getTask_num());
        }
    }
}
