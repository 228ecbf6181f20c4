/*
 * Shows a paged contact index: a header with fan, follow and group counts sits above rows loaded
 * from a search-index endpoint. setAdapter registers this activity as the DataPageAdapter's
 * DataBuilder and as its load callback. Each page's Result therefore passes through buildList to
 * become rows, and then through onLoadSuccess, which on page 1 fills the header and stores
 * friend_count on the adapter. setAdapter uses friendListView and headerDataView, so onCreate
 * calls it only after setContentView.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("contactIndex")
public class SearchPeopleIndexActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    /**
     * Shared by setAdapter, which creates it, and onLoadSuccess, which stores friend_count on it
     * for later reads.
     */
    DataPageAdapter adapter;
    
    @BindView(R.id.friend_listView)
    MagListView friendListView;
    /**
     * Created in setAdapter and updated from page-1 counts in onLoadSuccess.
     */
    private FriendSearchHeaderDataView headerDataView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people_index);
        initView();
        setAdapter();
    }
    
    @SuppressWarnings("rawtypes")
    private void setAdapter() {
        adapter = new DataPageAdapter(this, "https://chat.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(this);
        // The header is added to the list before friendListView.setAdapter runs further down.
        friendListView.addHeaderView(headerDataView.getRootView());
        adapter.cache();
        // Sent with every page request as the step parameter.
        adapter.param("step", 100);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        // Starts loading the first page before the adapter is attached to the list; results come
        // back through buildList and onLoadSuccess.
        adapter.next();
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }
    
    private void initView() {
        getNavigator().setTitle("找人");
        // 设置导航栏返回键的名字
        getNavigator().setNaviBackTitle("消息");
    }
    
    /**
     * Returns null for a failed result. Official entries and header rows are produced only for
     * page 1; a later page yields just its users.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List buildList(Result result, int page) {
        if (!result.success()) {
            return null;
        }
        List<ConcernedUsers> list = new ArrayList<ConcernedUsers>();
        List<ConcernedUsers> orilist = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
        if (page == 1) {
            // Only page 1 reads official_customer_arr, so official entries never repeat on later
            // pages.
            List<ConcernedUsers> offical_list = JSON.parseArray(result.get("official_customer_arr").toString(),
                    ConcernedUsers.class);
            if (offical_list != null && offical_list.size() > 0) {
                // 客服标题
                offical_list.get(0).setOfficialTop(true);
                ListUtil.addAll(list, offical_list);
            }
            if (orilist != null && orilist.size() > 0) {
                // 用户标题
                orilist.get(0).setUserTop(true);
                ListUtil.addAll(list, orilist);
            }
            else {
                // With no users on page 1, a placeholder with id -1 and userTop set still produces
                // the user section title. For example, 2 officials and 0 users give 3 rows: the
                // two officials, the first flagged, then the placeholder.
                List<ConcernedUsers> fackTop = new ArrayList<ConcernedUsers>();
                ConcernedUsers concernedUsers = new ConcernedUsers();
                concernedUsers.setUserTop(true);
                concernedUsers.setId(-1);
                fackTop.add(concernedUsers);
                ListUtil.addAll(list, fackTop);
            }
        } else if (orilist != null) {
            // Later pages append users with no title flags; a null list yields an empty page.
            ListUtil.addAll(list, orilist);
        }
        return list;
    }
    
    @Override
    public void onLoadSuccess(Task task, int page) {
        // Counts arrive only with the first page, so later pages leave the header unchanged.
        if (task.getResult().success() && page == 1) {
            adapter.set("friend_count", task.getResult().get("friend_count"));
            OptionData option = new OptionData();
            // A missing count becomes 0; a present one is parsed from its string form, so a value
            // of "12" becomes 12.
            option.setFans(task.getResult().get("fans_count") != null
                    ? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
            option.setFollow(task.getResult().get("follow_count") != null
                    ? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
            option.setGroup(task.getResult().get("group_count") != null
                    ? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
            headerDataView.setData(option);
        }
    }
}
