/*
 * Shows recommended circles in a paged list, with each row a CircleItem bound by
 * JoinCircleDataView. No params are added, so the request this screen builds is the same for every
 * caller.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Recommended circles, each with its join toggle.
 */
@SchemeName("recommend")
public class RecommendActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("推荐");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // CircleItem rows here go to JoinCircleDataView rather than CircleDataView, so join
        // behavior on this screen comes from that view.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.circleRecommend, CircleItem.class, JoinCircleDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The first page is requested only after the list and adapter are wired together.
        adapter.next();
    }
}
