/*
 * Hosts ForumStyleListFragment in mag_fragment_box. It passes the launching intent's extras
 * through unchanged as arguments, and the fragment reads fid, circleId and style_type from them.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A forum's threads (fid, circleId, style_type): shows ForumStyleListFragment with the link's extras.
 */
@SchemeName("forumThreadList")
public class ForumStyleListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_fragment_display);
        setTitle("帖子列表");
        // Adds the fragment only on first creation. After a restore the fragment manager brings
        // back the existing one, and replacing again would discard that restored instance.
        if (savedInstanceState == null) {
            Fragment fragment = new ForumStyleListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.mag_fragment_box, fragment).commit();
        }
    }
}
