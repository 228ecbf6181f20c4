/*
 * Shows a paged list of circles, filtered by the type and cate_id extras. The screen is titled by
 * the title extra, or by a fixed default when that extra is empty.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("grouplist")
public class CircleSortActivity extends MagBaseActivity {
    @Extra
    String type;
    @Extra
    String cateId;
    @Extra
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // TextUtils.isEmpty treats a missing title and an empty title alike.
        setTitle(TextUtils.isEmpty(title) ? "圈子列表" : title);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.circleNormalList, CircleSortItem.class, CircleSortView.class);
        // Both filter params are set before next(), so the first page request already carries
        // them.
        adapter.param("type", type);
        adapter.param("cate_id", cateId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
