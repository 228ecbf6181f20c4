/*
 * Pages the recommended topics of one circle from API.Show.recommendTopicPage and binds each
 * IconName row to RecommendTopicListDataView. circleId from the intent is sent as circle_id with
 * every page request.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.RecommendTopicListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("topicrecommendlist")
public class RecommendTopicListActivity extends MagBaseActivity {
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐话题");
        setContentView(R.layout.list_activity);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.recommendTopicPage, IconName.class, RecommendTopicListDataView.class);
        adapter.param("circle_id", circleId);
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        // next() requests the first page; later pages come through the auto load set on the line
        // above.
        adapter.next();
    }
}
