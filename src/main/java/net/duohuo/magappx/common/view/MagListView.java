/*
 * Adds a non-selectable text footer that asks the DataPageAdapter for its next page when tapped.
 * After setAutoLoad it also asks when the list is scrolled to its end. ListView wraps the adapter
 * in a HeaderViewListAdapter when headers or footers exist, so the paging adapter is unwrapped
 * before each request. The view is its own scroll listener.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;

/**
 * ListView with a "load more" footer that pages its DataPageAdapter; with setAutoLoad() the next
 * page is also requested when the end of the list is reached.
 */
public class MagListView extends ListView implements AbsListView.OnScrollListener {
    private TextView moreV;
    private boolean autoLoad;
    /**
     * Row total at which the last automatic request fired; -1 means none is pending.
     */
    private int loadRequestedAt = -1;

    public MagListView(Context context) {
        this(context, null);
    }

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        moreV = new TextView(context);
        moreV.setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(context, 12);
        moreV.setPadding(0, padding, 0, padding);
        moreV.setText("加载更多");
        moreV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // The footer is added before any adapter is set, so the adapter passed later gets wrapped.
        addFooterView(moreV, null, false);
        setOnScrollListener(this);
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void setAutoLoad() {
        autoLoad = true;
    }

    public void hideMoreView() {
        removeFooterView(moreV);
    }

    public void hideTopBottom() {
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private DataPageAdapter pageAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Returns null when no adapter is set or it is not a DataPageAdapter, which turns every
        // request into a no-op.
        return adapter instanceof DataPageAdapter ? (DataPageAdapter) adapter : null;
    }

    private void next() {
        DataPageAdapter adapter = pageAdapter();
        if (adapter != null) {
            adapter.next();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        DataPageAdapter adapter = pageAdapter();
        // One request per list length: the next end-of-list trigger waits until the rows grew
        // or the list was scrolled away from its end.
        if (autoLoad && adapter != null && adapter.getCount() > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != loadRequestedAt) {
            loadRequestedAt = totalItemCount;
            adapter.next();
        } else if (firstVisibleItem + visibleItemCount < totalItemCount) {
            loadRequestedAt = -1;
        }
    }
}
