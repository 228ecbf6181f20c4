package net.duohuo.magappx.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows the fragment a link ("url" extra) names. The link's query is also put into this intent,
 * where fragments read it through getActivity().getIntent().
 */
public class FragmentDisplayActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        getIntent().putExtras(UrlScheme.getParamMap(url));
        setContentView(R.layout.mag_fragment_display);
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = UrlScheme.urlToFragment(url);
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.mag_fragment_box, fragment).commit();
    }
}
