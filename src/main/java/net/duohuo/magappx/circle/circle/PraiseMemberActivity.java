/*
 * Lists, page by page, the members who liked something. The title comes from the des extra, or a
 * fixed default when that is empty.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("praiseMember")
public class PraiseMemberActivity extends MagBaseActivity {
    @Extra
    String circle_id;
    @Extra
    String url;
    @Extra
    String des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(TextUtils.isEmpty(des) ? "点赞成员" : des);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // An empty or missing url extra falls back to the default liker-list endpoint; any other
        // url given must return rows that PraiseItem and PraiseDataView can read.
        DataPageAdapter adapter = new DataPageAdapter(this, TextUtils.isEmpty(url) ? API.Show.allPraisePerson : url, PraiseItem.class, PraiseDataView.class);
        // circle_id is sent whichever endpoint is used, even when the extra is absent.
        adapter.param("circle_id", circle_id);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
