/*
 * Builds one row per entry of the configured country list, in array order, as the country name
 * followed by its code. A tap sends that entry back to the caller as the activity result and
 * closes the screen.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Lists the countries of SiteConfig.countryCode; a tap returns its "country" and its area code
 * as "region".
 */
public class CountryChoiceActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("选择国家和地区");
        // If there is no country configuration, or it does not parse, this is null. It is final so
        // the click listener below can read it.
        final JSONArray country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        List<String> rows = new ArrayList<String>();
        // The null check sits in the loop condition, so a missing list shows an empty screen
        // instead of throwing.
        for (int i = 0; country != null && i < country.size(); i++) {
            rows.add(country.getJSONObject(i).getString("country") + "  " + country.getJSONObject(i).getString("code"));
        }
        ListView listV = (ListView) findViewById(R.id.scheme_target_list);
        listV.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is one row per array entry, added in array order. So the row position is
                // also the array index: position 0 is the first configured country.
                JSONObject item = country.getJSONObject(position);
                Intent intent = new Intent();
                intent.putExtra("country", item.getString("country"));
                intent.putExtra("region", item.getString("code"));
                // Only a tap sets RESULT_OK with both extras. Leaving by back returns no data, and
                // PhoneCodeActivity ignores a result that is not RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
