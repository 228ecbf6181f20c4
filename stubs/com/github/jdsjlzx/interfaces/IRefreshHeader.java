// Stand-in for the LRecyclerView library: the pull-to-refresh header, shown at the top while refreshing.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    View getHeaderView();

    void onRefreshing();

    void refreshComplete();
}
