/*
 * Displays card records in the shared list layout with a grey background and 15dp top padding. A
 * DataPageAdapter fetches CardRecordItem beans from merchantCardList and draws each one with
 * CardRecordItemDataView. next() starts the first load before the adapter is attached to the list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.CardRecordItemDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

@SchemeName("cardRecord")
public class CardRecordActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView.setBackgroundColor(grey_bg);
        // dip2px turns 15dp into pixels for the screen density, for example 30px at density 2, so
        // the gap stays the same physical size.
        listView.setPadding(0, IUtil.dip2px(this, 15), 0, 0);

        setTitle("卡券记录");
        DataPageAdapter adapter = new DataPageAdapter(this, "https://app.magclient.example/mag/user/v1/Card/merchantCardList", CardRecordItem.class, CardRecordItemDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
