/*
 * Builds the list in two requests. The first asks the server for the category's style type. The
 * second is a paging adapter over the info list API, using the row view that the type selects, and
 * next() is called on it. The view is returned at once and stays empty until the first response
 * arrives. Both requests carry the same cat_id.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.BCInfoDataView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The info of the category "cat_id", in the rows its style type names (2 the bancheng rows, else
 * the default rows).
 */
@FragmentSchemeName(value = "infolist")
public class InfoListFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        final MagListView listView = (MagListView) view.findViewById(R.id.listview);
        // null when the fragment has no arguments or no cat_id.
        final String catId = getArguments() == null ? null : getArguments().getString("cat_id");
        Net net = Net.url(API.Info.getInfoStyleType);
        net.param("cat_id", catId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The response can arrive after the fragment is detached, when getActivity returns
                // null, so nothing is built then.
                if (!isAdded()) {
                    return;
                }
                // A failed request, or any style other than "2", falls back to the default rows.
                boolean bancheng = result.success() && "2".equals(result.getData().getString("style_type"));
                DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Info.list, InfoItem.class, bancheng ? BCInfoDataView.class : InfoDataView.class);
                adapter.param("cat_id", catId);
                listView.setAutoLoad();
                listView.setAdapter(adapter);
                adapter.next();
            }
        });
        return view;
    }
}
