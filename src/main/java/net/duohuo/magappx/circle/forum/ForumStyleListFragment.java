/*
 * Builds a paged list of a forum's threads from its arguments. style_type picks both the class
 * each page is parsed into and the data view class. In grid mode a DataBuilder regroups each raw
 * page into pairs so that one list row holds two threads; the other styles pass no builder. The
 * first page is requested before the view is returned.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A forum's threads in the style the link names: "grid" two cards a row, "friends" weibo-style
 * rows, else the normal rows.
 */
@FragmentSchemeName(value = "forumThreadList")
public class ForumStyleListFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        // Missing arguments become an empty bundle, so each lookup below yields null instead of
        // throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String style = args.getString("style_type");
        boolean grid = "grid".equals(style);
        // Grid pages are parsed as JSONArray rows to match the pairing below, while other styles
        // use ForumDataItem. For example, "friends" picks ForumItemDataView, and null or any other
        // value picks FroumDataViewStyleNormal.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Forum.thread_list, grid ? JSONArray.class : ForumDataItem.class,
                grid ? FroumDataView.class : "friends".equals(style) ? ForumItemDataView.class : FroumDataViewStyleNormal.class);
        adapter.param("fid", args.getString("fid"));
        adapter.param("circle_id", args.getString("circleId"));
        adapter.setDataBuilder(!grid ? null : new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed page or a page with no list returns null, not an empty list.
                if (!result.success() || result.getList() == null) {
                    return null;
                }
                JSONArray list = result.getList();
                List<JSONArray> rows = new ArrayList<>();
                // Steps by two, so 5 items give rows [0,1], [2,3] and [4]. Math.min keeps the last
                // slice from running past the end.
                for (int i = 0; i < list.size(); i += 2) {
                    rows.add(new JSONArray(list.subList(i, Math.min(i + 2, list.size()))));
                }
                return rows;
            }
        });
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // Starts the first page request; the parameters above are already set, so it carries fid
        // and circle_id.
        adapter.next();
        return view;
    }
}
