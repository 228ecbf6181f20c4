/*
 * Builds the circle tree list: a paging adapter fetches the tree endpoint and renders each row
 * with CircleListRightDataView. The rows read a shared catObj holding the choose flags. The list
 * reloads whenever a "circle_tree_change" event arrives. onCreateView registers that listener and
 * onDestroyView removes it under the same event name and key (the simple class name), so the two
 * calls must stay paired.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle tree: "my circles", then every circle. With type=1 a tap picks the circle to post in.
 */
@FragmentSchemeName(value = "groupTree")
public class CircleFragmentTree extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        final DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Circle.circleTree, CircleListRightItem.class, CircleListRightDataView.class);
        // Choosing mode needs arguments to be present and type to be exactly "1"; with no
        // arguments, or any other value, both flags are false.
        boolean choose = getArguments() != null && "1".equals(getArguments().getString("type"));
        JSONObject catObj = new JSONObject();
        // Both flags reach the rows through the single catObj set on the adapter, and they always
        // carry the same boolean.
        catObj.put("isChoose", choose);
        catObj.put("isDirectPost", choose);
        adapter.set("catObj", catObj);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The first load starts only after the adapter is attached to the list.
        adapter.next();
        Ioc.get(EventBus.class).registerListener("circle_tree_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The adapter captured here is the one built in this call, so each event reloads
                // the list currently on screen.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same name and key as the registration, so the listener, which holds the
        // adapter, stops firing once the view is gone.
        Ioc.get(EventBus.class).unregisterListener("circle_tree_change", getClass().getSimpleName());
    }
}
