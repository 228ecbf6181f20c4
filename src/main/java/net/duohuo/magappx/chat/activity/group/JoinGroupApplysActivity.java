/*
 * Lists a group's join requests through a paged, auto-loading DataPageAdapter over
 * API.Chat.pageApplyJoinMember, with each JSONObject row drawn by JoinGroupApplyDataView.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The pending join requests of the group "groupId" (the server's group id).
 */
@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends MagBaseActivity {
    @Extra
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("入群申请");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.pageApplyJoinMember, JSONObject.class, JoinGroupApplyDataView.class);
        // The group id goes both into the request, through param, and onto the adapter, through
        // set, as on the group management page.
        adapter.param("id", groupId);
        adapter.set("id", groupId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // Nothing loads until this explicit next(), which is made after the adapter is attached.
        adapter.next();
    }
}
