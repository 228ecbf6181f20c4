/*
 * Lists a circle's topics from API.Show.circleSearch. An EditText header and a
 * SearchTopicHeadDataView sit above the paged rows, and a search updates both the head row and the
 * keyword parameter before reloading.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a topic of a circle, found by keyword or newly named; the chosen name is the result.
 */
@SchemeName("search_topic")
public class SearchTopicActivity extends MagBaseActivity {
    @Extra
    String circle_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择话题");
        setContentView(R.layout.list_activity);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final EditText keywordV = new EditText(this);
        keywordV.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordV.setSingleLine();
        listView.addHeaderView(keywordV);
        final SearchTopicHeadDataView head = new SearchTopicHeadDataView(this);
        listView.addHeaderView(head.getRootView());
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Show.circleSearch, IconName.class, TopicItemDataView.class);
        adapter.param("circle_id", circle_id);
        // One listener serves both the result rows and the head row. It returns the IconName's
        // name as the name extra with RESULT_OK and closes, so a typed keyword comes back exactly
        // like an existing topic.
        BeanAdapter.OnItemClickListener choose = (item, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("name", ((IconName) item).getName()));
            finish();
        };
        adapter.setOnItemClickListener(choose);
        head.setRow(null, 0, choose);
        // Null data means no new-topic row is offered before the first search.
        head.setData(null);
        // Any editor action runs the search, since actionId is not checked. The text is trimmed,
        // e.g. " cats " becomes cats, which fills the head row and is sent as keyword. An empty
        // keyword sets the head to null but still refreshes. Returning true consumes the action.
        keywordV.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = keywordV.getText().toString().trim();
            IconName topic = new IconName();
            topic.setName(keyword);
            head.setData(TextUtils.isEmpty(keyword) ? null : topic);
            adapter.param("keyword", keyword);
            adapter.refresh();
            return true;
        });
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        adapter.next();
    }
}
