/*
 * Shows a topic's activity ranking as a paged list under an initiator header. The adapter loads
 * API.Show.topicAnimateList with topic_id. After each successful load a callback receives the task
 * and page number, and on the first page it parses the initiator object into the header.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Participants of a topic: the initiator as header, then the activity ranking.
 */
@SchemeName("animateList")
public class AnimateListActivity extends MagBaseActivity {
    @Extra
    String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("活跃榜");
        setContentView(R.layout.list_activity);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final AnimateHeadDataView head = new AnimateHeadDataView(this);
        listView.addHeaderView(head.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.topicAnimateList, AnimateItem.class, AnimateDataView.class);
        adapter.param("topic_id", topicId);
        adapter.addOnLoadSuccessCallBack((task, page) -> {
            // Only page 1 sets the header, so loading later pages never resets it, and a null
            // result is skipped.
            if (page == 1 && task.getResult() != null) {
                head.setData(SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(task.getResult().getData(), "initiator"), InitiatorItem.class));
            }
        });
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        // next() requests page 1, which also triggers the header callback.
        adapter.next();
    }
}
