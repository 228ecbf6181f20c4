package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A circle's posts: shows ShowListFragment, which reads circleId from this intent and has its own
 * navigator bar.
 */
@SchemeName("showList")
public class ShowListActivity extends MagBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.mag_fragment_display);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.mag_fragment_box, new ShowListFragment()).commit();
        }
    }
}
