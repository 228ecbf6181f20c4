/*
 * Fetches the sort list for fid and shows the names in a plain one-line list. A tap opens the post
 * screen for the same forum with that entry's sortid, then closes this picker. The click listener
 * captures the fetched array, so list positions map straight to its entries.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The forum's sorts; a tap opens the post page of the forum with that sort.
 */
@SchemeName("threadSort")
public class ThreadSortActivity extends MagBaseActivity {
    @Extra
    String fid;
    @Extra
    String circleId;
    @Extra
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择分类");
        final MagListView listView = (MagListView) findViewById(R.id.listview);
        // The list is filled from this single request, with no further pages.
        listView.hideMoreView();
        Net net = Net.url(API.Forum.listSortByFid);
        net.param("fid", fid);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the server's message is toasted and the list stays empty.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                final JSONArray sorts = result.getList();
                List<String> names = new ArrayList<>();
                // Names are added in server order, so a tapped position is the same index in
                // sorts.
                for (int i = 0; i < sorts.size(); i++) {
                    names.add(sorts.getJSONObject(i).getString("name"));
                }
                listView.setAdapter(new ArrayAdapter<>(ThreadSortActivity.this, android.R.layout.simple_list_item_1, names));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Passes fid, circleId and name through, so the post screen keeps the
                        // forum and its title. The chosen sortid lets it label that sort.
                        UrlSchemeProxy.threadPost(ThreadSortActivity.this).fid(fid).circleId(circleId).name(name)
                                .sortId(sorts.getJSONObject(position).getString("sortid")).go();
                        // Closes the picker, so leaving the post screen skips back past it.
                        finish();
                    }
                });
            }
        });
    }
}
