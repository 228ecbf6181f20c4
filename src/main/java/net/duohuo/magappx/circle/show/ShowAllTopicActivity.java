/*
 * Pages API.Show.topicAll for one circle, binding each IconName row to TopicItemDataView.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All topics of a circle; a row opens its topic.
 */
@SchemeName("topiclist")
public class ShowAllTopicActivity extends MagBaseActivity {
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("全部话题");
        setContentView(R.layout.list_activity);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.topicAll, IconName.class, TopicItemDataView.class);
        // circleId from the intent goes out as circle_id on each page request. The list is set to
        // auto load before next() asks for the first page, so further pages follow without extra
        // calls here.
        adapter.param("circle_id", circleId);
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        adapter.next();
    }
}
