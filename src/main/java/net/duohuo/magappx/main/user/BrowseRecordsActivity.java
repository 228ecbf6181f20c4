/*
 * Reads the browse records for UrlScheme.appcode from DhDB in one query, newest first, and shows
 * only their titles in a plain list. The titles are added in the same order as the records, one
 * per record, so a tapped row's position indexes straight into records to find the url to open.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

/**
 * The browse history BrowseRecords keeps for this app code, newest first; a tap opens the link.
 */
@SchemeName("history")
public class BrowseRecordsActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("浏览记录");
        // records is final so that the click listener can index it. The query runs once in
        // onCreate, so the list doesn't change while the screen stays open; an empty result shows
        // an empty list.
        final List<BrowseRecordsDbBean> records = Ioc.get(DhDB.class).queryList(BrowseRecordsDbBean.class, "code = ? order by timestamp desc", UrlScheme.appcode);
        List<String> titles = new ArrayList<String>();
        for (BrowseRecordsDbBean record : records) {
            titles.add(record.title);
        }
        ListView listV = (ListView) findViewById(R.id.scheme_target_list);
        listV.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches records because titles was filled from records in order, e.g.
                // the second row opens records.get(1).url.
                UrlScheme.toUrl(getActivity(), records.get(position).url);
            }
        });
    }
}
