/*
 * Shows, as an auto-loading list from userCollect, the collections of the user named by the userId
 * extra, with each JSON object drawn by UserCollectDataView.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;

@SchemeName("userCollection")
public class UserCollectActivity extends MagBaseActivity {
    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("我的收藏");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.userCollect, JSONObject.class, UserCollectDataView.class);
        // userId is sent as given. Unlike the home screen, this one doesn't fall back to the
        // logged-in user when the extra is empty.
        adapter.param("user_id", userId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
