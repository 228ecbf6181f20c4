/*
 * Builds one list page: a header holding an audit ToggleButton, above a paged, auto-loading list
 * of GroupManagerDataView rows from API.Chat.getGroupsManagerInfo. Each change of the toggle is
 * posted at once to API.Chat.updateGroupsAuditStatus. If that post fails, the toggle is set back
 * without posting again.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.GroupManagerDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The master's management of the group "groupId" (the server's group id): whether joining needs
 * approval (need_audit "1"), and the members, each made a manager or no longer one.
 */
public class GroupManageAcitivity extends MagBaseActivity {
    @Extra
    String groupId;
    @Extra
    String need_audit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("群管理");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        View header = View.inflate(this, R.layout.group_manage_header, null);
        ToggleButton auditTb = (ToggleButton) header.findViewById(R.id.audit_tb);
        // Any value other than exactly "1", null included, starts the toggle off.
        auditTb.setChecked("1".equals(need_audit));
        auditTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Kept so the listener can be attached again after the rollback below.
                final CompoundButton.OnCheckedChangeListener listener = this;
                Net net = Net.url(API.Chat.updateGroupsAuditStatus);
                net.param("id", groupId);
                // The server gets 1 or 0 as numbers, not the "1" string form of the extra.
                net.param("need_audit", isChecked ? 1 : 0);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            // A refusal from the server is handled like a transport error: the
                            // toggle is reverted first, then the message is shown.
                            onError();
                            showToast(result.msg());
                        }
                    }

                    @Override
                    public void onError() {
                        // The listener is detached around setChecked; otherwise reverting would
                        // fire onCheckedChanged and post the old value, and a failure of that post
                        // would revert the toggle yet again.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(listener);
                    }
                });
            }
        });
        listView.addHeaderView(header);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.getGroupsManagerInfo, JSONObject.class, GroupManagerDataView.class);
        adapter.param("id", groupId);
        // param() sends the id with each request, while set() stores it on the adapter apart from
        // the request.
        adapter.set("id", groupId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
