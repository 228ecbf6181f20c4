/*
 * Shows a paged list of an assistant's history that loads more as it scrolls. onCreate builds a
 * DataPageAdapter over API.Chat.communityHistory, where each JSONObject row is drawn by
 * AssistantHistoryDataView, and then starts the first load.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.AssistantHistoryDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The past messages of the assistant "assistantId", newest first.
 */
public class CommunityHistoryActivity extends MagBaseActivity {
    /**
     * Filled from the launch extras and sent with each page request as the parameter "id".
     */
    @Extra
    String assistantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("历史消息");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.communityHistory, JSONObject.class, AssistantHistoryDataView.class);
        // The id parameter is set and the adapter attached before next() asks for the first page,
        // so that first request already carries the id.
        adapter.param("id", assistantId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
