/*
 * Shows a circle's habit ranking, with overall (type 1) and weekly (type 2) tabs as the list
 * header and a card for the current user. initView adds the tabs, points a single-page
 * DataPageAdapter at habitAllRank with circle_id and type 1, and registers the activity as both
 * row builder and load-success callback. A tab switch changes only the type parameter, reattaches
 * the adapter and refreshes it. Each successful response is read twice: buildList turns its list
 * into RankInfo rows flagged for top-three backgrounds, and onLoadSuccess reads the whole body as
 * MyRankList for the user card.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.RankListDataView;
import net.duohuo.magappx.circle.clockin.model.MyRankList;
import net.duohuo.magappx.circle.clockin.model.RankInfo;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("rankList")
public class RankListActivtiy extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener, DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.level)
    SimpleDraweeView level;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_rankNum)
    TextView tvRankNum;
    @BindView(R.id.medal)
    SimpleDraweeView medal;
    @BindView(R.id.tabs_box)
    LinearLayout tabsLayout;
    @BindView(R.id.rank_listview)
    MagListView rankListview;
    @Extra(def = "")
    String circleId;
    @Extra(def = "")
    String pushCardNum;
    DataPageAdapter adapter;
    ShowListHeadTab tabs;
    /**
     * Kept between calls, so buildList returns the rows from the last successful first-page build
     * (null before the first one) whenever a result fails or is for a later page.
     */
    private List<RankInfo> lists;
    private ArrayList<RankInfo> rankinfos;
    private RankInfo rankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranklist_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("排行榜");
        tabs = new ShowListHeadTab(this, "总榜", "周榜");
        tabs.setOnTabChangeListener(this);
        rankListview.addHeaderView(tabs.getRootView());

        adapter = new DataPageAdapter(this, "https://api.circle.example/mag/circle/v1/PunchCard/habitAllRank", RankInfo.class, RankListDataView.class);
        //circle_id
        adapter.param("circle_id", circleId);
        //1 总榜，2周榜
        adapter.param("type", 1);
        // The adapter gets its rows from buildList below instead of building them itself.
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        rankListview.setAdapter(adapter);
        rankListview.hideMoreView();
        rankListview.hideTopBottom();
    }

    @Override
    public void onTabChange(int position) {
        // Both tabs use the same endpoint; only type changes. circle_id is sent again with it. The
        // weekly tab hides the user's rank number and the overall tab shows it again. Any other
        // position is ignored.
        if (position == 1) {
            tvRankNum.setVisibility(View.GONE);
            adapter.setUrl("https://api.circle.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 2);
            adapter.param("circle_id", circleId);

            rankListview.setAdapter(adapter);
            adapter.refresh();

        } else if (position == 0) {
            tvRankNum.setVisibility(View.VISIBLE);
            adapter.setUrl("https://api.circle.example/mag/circle/v1/PunchCard/habitAllRank");
            adapter.param("type", 1);
            adapter.param("circle_id", circleId);
            rankListview.setAdapter(adapter);
            adapter.refresh();
        }
    }

    @Override
    public void onLoadSuccess(Task task, int requestId) {
        // A failed load keeps whatever the user card already shows.
        if (!task.getResult().success()) {
            return;
        }
        //头部用户信息
        MyRankList myRankList = JSON.parseObject(task.getResult().plain(), MyRankList.class);
        ivAvatar.loadView(myRankList.getUser_head(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(myRankList.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(myRankList.getCertPicUrl(), R.color.image_def, true);
        }
        tvName.setText(myRankList.getUser_name());
        // Joins punch count and coin count into one line, e.g. 12 punches and 30 coins gives
        // "打卡12次，获得30".
        tvContent.setText("打卡" + myRankList.getPunch_card_num() + "次，获得" + myRankList.getGold_coins_num());
        // Rank 0 means the user is not ranked, so the text 暂无排名 is shown; any other value is shown
        // as its number, e.g. 7 becomes "7".
        if (myRankList.getRank_num() == 0) {
            tvRankNum.setText("暂无排名");
        } else {
            tvRankNum.setText(myRankList.getRank_num() + "");
        }
        //等级图标
        FrescoResizeUtil.loadPic(level, myRankList.getGroup_ico_src());
        //勋章
        String medalPicUrl = myRankList.getMedalPicUrl();
        // With no medal URL nothing is loaded and the medal view is left as it is.
        if (!TextUtils.isEmpty(medalPicUrl)) {
            FrescoResizeUtil.loadPic(medal, medalPicUrl);
        }
    }

    @Override
    public List buildList(Result result, int page) {
        // Rows are rebuilt only for a successful first page, which is the only page used because
        // of singlePage.
        if (result.success() && page == 1) {
            rankinfos = new ArrayList<>();
            lists = JSON.parseArray(result.getList().toJSONString(), RankInfo.class);
            for (int i = 0; i < lists.size(); i++) {
                //显示背景 一二三等
                 rankInfo = lists.get(i);
                // Rows ranked 1 to 3 get a background and their list index as position. Rankings
                // 1, 2, 3, 4 at indexes 0 to 3 give positions 0, 1, 2, and the fourth row gets no
                // background and no position.
                if (lists.get(i).getRanking()<=3){
                    rankInfo.setShowbg(true);
                    //0为1  1为2，2为3
                    rankInfo.setPosition(i);
                }else{
                    rankInfo.setShowbg(false);
                }
            }
        }
        return lists;
    }


}
