package net.duohuo.magappx.main.indextab;

import android.support.v4.app.Fragment;

import net.duohuo.magappx.MagRecycleAdapter;

/**
 * Base of the fragments shown in the bottom tabs. TabView passes "position" (and "webType" for
 * web tabs) as arguments.
 */
public class TabFragment extends Fragment {

    public MagRecycleAdapter getRecycleAdapter() {
        return null;
    }
}
