/*
 * Lists the users someone follows, built the same way as the fans list. The user id comes from the
 * extra or, if that is empty, the logged-in user. A paging adapter loads rows 20 at a time behind
 * a default empty-state view. The first page's follow_count is appended to the title.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("followlist")
public class FollowsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @Extra(name = "user_id")
    String user_id;

    /**
     * Despite its name, this holds the follow count read from the first page.
     */
    @Extra(name = "fans_count")
    String fansCount;

    @Extra(name = "action_name")
    String action_name;

    @BindView(R.id.fans_listView)
    MagListView listView;

    @BindString(R.string.contact_follow)
    String contactFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        if(TextUtils.isEmpty(user_id)) {
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        initView();
    }

    private void initView() {
        // Rows reuse the fans bean and row view, so both endpoints must return the same row shape.
        DataPageAdapter newsListDataPageAdapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/UserNotify/MyFollowsList", FansData.class, FansShowDataView.class);
        newsListDataPageAdapter.param("user_id", user_id);
        newsListDataPageAdapter.param("step", 20);
        // Registered before next() so that the first page's load reaches onLoadSuccess.
        newsListDataPageAdapter.addOnLoadSuccessCallBack(this);
        newsListDataPageAdapter.cache();
        newsListDataPageAdapter.next();
        listView.setAdapter(newsListDataPageAdapter);
        //页面为空的时候
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if(task.getResult() != null && page == 1) {
            try {
                // Reads follow_count, not fans_count, from the page-1 response.
                fansCount = task.getResult().json().getString("follow_count");
                // A count of "5" gives contactFollow followed by "(5)". An empty count gives
                // contactFollow alone, and any exception leaves the title unchanged.
                setTitle(TextUtils.isEmpty(fansCount)? contactFollow: contactFollow + "(" + fansCount + ")");
            } catch (Exception e) {
            }
        }
    }
}
