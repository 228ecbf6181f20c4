// Stand-in for the LRecyclerView library: a RecyclerView that refreshes when pulled down at its top and asks
// for more when scrolled to its end, showing its header/footer (IRefreshHeader/ILoadMoreFooter) meanwhile.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private static final int PULL_DISTANCE_DP = 60;

    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;
    private boolean pullRefreshEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        View header = refreshHeader == null ? null : refreshHeader.getHeaderView();
        View footer = loadMoreFooter == null ? null : loadMoreFooter.getFootView();
        setVisible(header, false);
        setVisible(footer, false);
        ((LRecyclerViewAdapter) adapter).setHeaderAndFooter(header, footer);
        super.setAdapter(adapter);
    }

    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            noMore = false;
            refreshHeader.refreshComplete();
            setVisible(refreshHeader.getHeaderView(), false);
        }
        if (loadingMore) {
            loadingMore = false;
            loadMoreFooter.onComplete();
            setVisible(loadMoreFooter.getFootView(), false);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (loadMoreFooter != null) {
            if (noMore) {
                loadMoreFooter.onNoMore();
            } else {
                loadMoreFooter.onComplete();
            }
            setVisible(loadMoreFooter.getFootView(), noMore);
        }
    }

    /**
     * Refresh starts only on release, after a straight pull of at least 60dp from the top, and no
     * header follows the finger during the drag; the library instead moves its refresh header as
     * the list is dragged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && refreshHeader != null
                && refreshListener != null && !refreshing && !loadingMore && !canScrollVertically(-1)
                && ev.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            refreshing = true;
            setVisible(refreshHeader.getHeaderView(), true);
            refreshHeader.onRefreshing();
            scrollToPosition(0);
            refreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreListener != null && loadMoreFooter != null && !refreshing
                && !loadingMore && !noMore && !canScrollVertically(1)) {
            loadingMore = true;
            setVisible(loadMoreFooter.getFootView(), true);
            loadMoreFooter.onLoading();
            loadMoreListener.onLoadMore();
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
