/*
 * Lists a user's fans in a paged list. onCreate picks the user id, using the extra or, if it is
 * empty, the logged-in user. initView then builds a paging adapter over the fans endpoint,
 * attaches it to the list and sets an empty-state view. When the first page loads, onLoadSuccess
 * reads the total count from the response and shows it in the title.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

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

@SchemeName("fanslist")
public class FansActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    /**
     * Optional; an empty or missing value falls back to the current user's id in onCreate.
     */
    @Extra(name = "user_id")
    String user_id;

    /**
     * Arrives as an extra but is overwritten by the count from the first loaded page.
     */
    @Extra(name = "fans_count")
    String fansCount;

    @Extra(name = "action_name")
    String action_name;

    @BindView(R.id.fans_listView)
    MagListView listView;

    @BindString(R.string.contact_fans)
    String contactFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        if(TextUtils.isEmpty(user_id)) {
            // Appending "" turns the id into the string form the request parameter uses.
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        initView();
    }

    private void initView() {
        DataPageAdapter newsListDataPageAdapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/UserNotify/myFansList", FansData.class, FansShowDataView.class);
        newsListDataPageAdapter.param("user_id", user_id);
        newsListDataPageAdapter.param("step", 20);
        // Registered before next() so that the first page's load also reaches onLoadSuccess.
        newsListDataPageAdapter.addOnLoadSuccessCallBack(this);
        newsListDataPageAdapter.cache();
        newsListDataPageAdapter.next();
        listView.setAdapter(newsListDataPageAdapter);
        //页面为空的时候
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.fans_empty);
        textView.setText("积极发布内容，更容易获得粉丝哦");
        // The list shows this view instead of rows whenever the adapter has no data.
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 updates the title; later pages leave it alone.
        if(task.getResult() != null && page == 1) {
            try {
                fansCount = task.getResult().json().getString("fans_count");
                // With a count of "12" the title becomes contactFans followed by "(12)"; an empty
                // count shows contactFans alone. Any exception while reading the JSON leaves the
                // title unchanged.
                setTitle(TextUtils.isEmpty(fansCount)? contactFans: contactFans + "(" + fansCount + ")");
            } catch (Exception e) {
            }
        }
    }
}
