// Stand-in for the LRecyclerView library: the load-more footer, shown at the end while loading or when there is no more.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    View getFootView();

    void onLoading();

    void onComplete();

    void onNoMore();
}
