/*
 * Shows one topic's posts, with the topic's winners above them. The paged adapter loads
 * contentTopicApplaud for topic_id. After the first page arrives, a load callback reads the
 * winners array from that same result. It adds one TopicWinUserDataView header per winner.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicApplaudDataView;
import net.duohuo.magappx.circle.show.dataview.TopicWinUserDataView;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A topic's posts as card pairs, under the topic's winners.
 */
@SchemeName("topicContentList")
public class ShowTopicContentListActivity extends MagBaseActivity {
    @Extra
    String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("话题");
        setContentView(R.layout.list_activity);
        final MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.contentTopicApplaud, TopicApplaudItem.class, TopicApplaudDataView.class);
        adapter.param("topic_id", topicId);
        // The callback is registered before next(), so it already sees the first page.
        adapter.addOnLoadSuccessCallBack((task, page) -> {
            // Only page 1 adds headers, so loading later pages does not repeat the winners. Failed
            // or missing results add none.
            if (page != 1 || task.getResult() == null || !task.getResult().success()) {
                return;
            }
            // The winners value is turned back into text and parsed into TopicUser beans. Headers
            // are added in list order.
            for (TopicUser user : SafeJsonUtil.parseList(String.valueOf(task.getResult().get("winners")), TopicUser.class)) {
                TopicWinUserDataView winner = new TopicWinUserDataView(this, 1);
                winner.setData(user);
                listView.addHeaderView(winner.getRootView());
            }
        });
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        adapter.next();
    }
}
