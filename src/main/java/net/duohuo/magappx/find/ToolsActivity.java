/*
 * Lists every tool the server returns and lets the user toggle each one into their own list. Two
 * lists are shared. tools is filled from the tools API by joining the items of each group in
 * "all". mine starts as the saved list read synchronously from ConfigService and is replaced by
 * the asynchronous load when that returns non-null. show rebuilds every row from tools and labels
 * it by whether its marking is in mine, so each change to either list is followed by show. A tap
 * toggles membership by marking, saves mine, and redraws.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * Every tool of the server's groups; a tap adds the tool to the user's tools, or removes it, and
 * ConfigService saves the user's list.
 */
@SchemeName("toollist")
public class ToolsActivity extends MagBaseActivity {

    /**
     * Same order as the adapter rows, since the click handler indexes it by position.
     */
    final List<ToolItem> tools = new ArrayList<>();

    /**
     * Read when the activity object is constructed, before onCreate; the asynchronous load may
     * later replace the whole list.
     */
    List<ToolItem> mine = Ioc.get(ConfigService.class).loadUserTools();

    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("工具");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView listV = (ListView) findViewById(R.id.scheme_target_list);
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToolItem tool = tools.get(position);
                // Membership is decided by marking, so a saved copy counts as the same tool as the
                // server's item.
                ToolItem added = find(mine, tool.marking);
                if (added != null) {
                    mine.remove(added);
                } else {
                    // The flag is set only on additions, before the tool is saved.
                    tool.isAdd = true;
                    mine.add(tool);
                }
                // Saved after every tap, so the stored list matches the labels that show draws
                // next.
                Ioc.get(ConfigService.class).saveUserTools(mine);
                show();
            }
        });
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> list) {
                // A null result keeps the list read at construction.
                if (list != null) {
                    mine = list;
                    show();
                }
            }
        });
        Net.url(API.Common.tools).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the old rows stay. tools is cleared only on success, so a repeated
                // response does not duplicate rows.
                if (!result.success()) {
                    return;
                }
                tools.clear();
                JSONArray all = result.getData().getJSONArray("all");
                for (int i = 0; i < all.size(); i++) {
                    // Each group's items are re-serialized and parsed as ToolItem, and the groups
                    // are joined in order; for example, groups of 3 and 2 tools give 5 rows.
                    tools.addAll(JSON.parseArray(all.getJSONObject(i).getJSONArray("items").toJSONString(), ToolItem.class));
                }
                show();
            }
        });
    }

    void show() {
        adapter.clear();
        for (ToolItem tool : tools) {
            // find walks mine for each row, so a redraw makes up to tools × mine comparisons.
            adapter.add(tool.name + (find(mine, tool.marking) != null ? "  已添加" : "  添加"));
        }
    }

    static ToolItem find(List<ToolItem> list, String marking) {
        for (ToolItem tool : list) {
            // Requires every tool in list to have a non-null marking. The searched marking may be
            // null, which matches nothing.
            if (tool.marking.equals(marking)) {
                return tool;
            }
        }
        return null;
    }
}
