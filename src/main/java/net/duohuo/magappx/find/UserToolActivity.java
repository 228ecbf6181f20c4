/*
 * Shows the user's own tools by name and opens a tool's link on tap; the action text opens the
 * full tool list. The tools field holds the list last passed to show, so a tap's position indexes
 * the rows just drawn. Rows first come from ConfigService's asynchronous load. They are redrawn
 * from the synchronously loaded list each time user_tools_change fires. The listener is registered
 * under this class's name in onCreate and removed under the same name in onDestroy.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * The user's tools (ConfigService merges the saved list with the server's); a tap opens the tool,
 * 添加 opens all tools, and the list follows user_tools_change.
 */
@SchemeName("user_tools")
public class UserToolActivity extends MagBaseActivity {

    /**
     * Replaced, not copied, by show; empty until the first list arrives, when there are no rows to
     * tap.
     */
    List<ToolItem> tools = new ArrayList<>();

    ArrayAdapter<String> adapter;

    EventBus bus = Ioc.get(EventBus.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("我的工具");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView listV = (ListView) findViewById(R.id.scheme_target_list);
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches tools because show fills the adapter from that same list in
                // order.
                UrlScheme.toUrl(getActivity(), tools.get(position).link);
            }
        });
        getNavigator().setActionText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the toollist scheme, the one ToolsActivity declares.
                UrlSchemeProxy.toollist(getActivity()).go();
            }
        });
        // Keyed by the full class name so that onDestroy can remove exactly this listener.
        bus.registerListener(API.Event.user_tools_change, getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                show(Ioc.get(ConfigService.class).loadUserTools());
                return false;
            }
        });
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> list) {
                // A null result leaves the rows as they were, empty or as the last event drew
                // them.
                if (list != null) {
                    show(list);
                }
            }
        });
    }

    /**
     * One row per tool, in list order, showing only the name.
     */
    void show(List<ToolItem> list) {
        tools = list;
        adapter.clear();
        for (ToolItem tool : list) {
            adapter.add(tool.name);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the bus would keep the listener, and with it this activity, after the
        // screen closes.
        bus.unregisterListener(API.Event.user_tools_change, getClass().getName());
        super.onDestroy();
    }
}
