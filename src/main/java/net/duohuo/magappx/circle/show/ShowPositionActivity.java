/*
 * Lets the user pick a location for a post and returns it through setResult. The list starts with
 * a single row that means no position. A Baidu LocationClient is started in onCreate, and its
 * listener appends one row holding the first fix's coordinates. Tapping row 0 returns type 0. Any
 * other row returns type 1 with the row text as address and the stored fix's lng and lat. The
 * client is stopped after the first fix and again in onDestroy.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.util.Locale;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Position picker: the first row returns type 0 (no position); the located row returns type 1
 * with its address, lng and lat.
 */
public class ShowPositionActivity extends MagBaseActivity {

    private LocationClient locationClient;

    /**
     * The first fix received. It stays null until then and is set only once, so the returned lng
     * and lat match the added row.
     */
    private BDLocation location;

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_list);
        setTitle("所在位置");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        adapter.add("不显示位置");
        ListView listV = (ListView) findViewById(R.id.scheme_target_list);
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if (position == 0) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                    intent.putExtra("address", adapter.getItem(position));
                    // location is non-null here, because rows past 0 are added only after it has
                    // been set.
                    intent.putExtra("lng", location.getLongitude());
                    intent.putExtra("lat", location.getLatitude());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Ignores null callbacks and any fix after the first. At most one location row is
                // added, even if the client reports again before it stops.
                if (bdLocation == null || location != null) {
                    return;
                }
                location = bdLocation;
                locationClient.stop();
                // The row shows latitude first, with six decimals. Locale.US keeps the decimal
                // mark a dot, e.g. 31.2304, 121.4737 becomes "31.230400, 121.473700".
                adapter.add(String.format(Locale.US, "%.6f, %.6f", bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        });
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client if the user leaves before any fix arrives.
        locationClient.stop();
        super.onDestroy();
    }
}
