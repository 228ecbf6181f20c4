/*
 * A ListView that adds a pull-down refresh line in a non-selectable header and pages its
 * DataPageAdapter on scroll. onTouchEvent starts a refresh: it shows 正在刷新... and calls the
 * OnRefreshListener. The owner then calls onTopBack, which clears the refreshing flag so a later
 * pull can start again. The scroll listener first unwraps the HeaderViewListAdapter that
 * addHeaderView puts around the adapter.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;

/**
 * ListView that refreshes when pulled down at its top; onTopBack ends the refresh with a message.
 * Reaching its end loads the next page of its DataPageAdapter.
 */
public class ListSlideView extends ListView {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private TextView topV;
    private OnRefreshListener onRefreshListener;
    /**
     * True from a qualifying pull until onTopBack. It blocks a second refresh meanwhile and keeps
     * the delayed hide from removing a newer refresh's line.
     */
    private boolean refreshing;
    private float downY;

    public ListSlideView(Context context) {
        this(context, null);
    }

    public ListSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout topBox = new LinearLayout(context);
        topV = new TextView(context);
        topV.setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(context, 12);
        topV.setPadding(0, padding, 0, padding);
        topV.setVisibility(GONE);
        topBox.addView(topV, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addHeaderView(topBox, null, false);
        setOnScrollListener(new OnScrollListener() {
            // Total item count at the last page request, so one total never triggers next() twice.
            // Example: 20 rows plus the header give 21, so reaching the end calls next() once, and
            // again only after the total grows, say to 41.
            int loadRequestedAt = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ListAdapter adapter = getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() : getAdapter();
                // An empty adapter is skipped here, so the first page has to be requested by the
                // list's owner.
                if (adapter instanceof DataPageAdapter && adapter.getCount() > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != loadRequestedAt) {
                    loadRequestedAt = totalItemCount;
                    ((DataPageAdapter) adapter).next();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onTopBack(boolean ok, String msg) {
        refreshing = false;
        topV.setText(msg);
        // The message stays for 800 ms. If a new pull has begun by then, the line stays visible.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    topV.setVisibility(GONE);
                }
            }
        }, 800);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && onRefreshListener != null
                && !canScrollVertically(-1) && ev.getY() - downY > IUtil.dip2px(getContext(), 60)) {
            // Reached only on release, with the list unable to scroll further up and a drag more
            // than 60 dp down since touch-down. At density 2 that is 120 px, so down at y 100 and
            // up at y 300 qualifies.
            refreshing = true;
            topV.setText("正在刷新...");
            topV.setVisibility(VISIBLE);
            onRefreshListener.onRefresh();
        }
        // The event still goes to the ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }
}
