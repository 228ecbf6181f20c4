/*
 * Fetches the group's blocked users with a GET, using the param "groupid", and fills a single-line
 * ArrayAdapter with their names. The result list is turned back into a JSON string and parsed into
 * GroupBlackBean objects, so each entry's name can be read.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Names of the members muted in the chat group "groupId".
 */
@SchemeName("groupBlack")
public class GroupBlackListActivity extends MagBaseActivity {

    @Extra
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("黑名单");
        // The adapter starts empty and is attached before the request, so rows appear as the reply
        // adds them.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.scheme_target_list)).setAdapter(adapter);
        Net net = Net.url("https://app.service.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2");
        net.param("groupid", groupId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed call or a missing list leaves the page empty, and no message is shown.
                if (!result.success() || result.getList() == null) {
                    return;
                }
                for (GroupBlackBean black : JSON.parseArray(result.getList().toJSONString(), GroupBlackBean.class)) {
                    // ArrayAdapter.add notifies the list on each call, so the rows refresh as
                    // names are added.
                    adapter.add(black.getName());
                }
            }
        });
    }
}
