// Stand-in for the LRecyclerView library: called when a pull-down starts a refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
