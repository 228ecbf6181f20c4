/*
 * Shows content for one circle as a two-column staggered grid, with pull-to-refresh and load-more.
 * MagRecycleAdapter fetches pages from a fixed endpoint filtered by the "circle_id" argument:
 * refresh reloads from the start and next requests the following page. After each successful load
 * the list's refreshing state is ended, and a short page marks the end of the data. Arguments must
 * be set before onActivityCreated, since it reads them without a null check.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment2 extends TabFragment {

    /**
     * Expected page size. It is passed to refreshComplete, and a page shorter than this is treated
     * as the last one.
     */
    private static final int REQUEST_COUNT = 10;

    MagScollerRecyclerView mRecyclerView = null;
    MagRecycleAdapter recycleAdapter;

    //上拉加载，下拉刷新的头
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));

        recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.magsite.example/mag/circle/v2/show/contentVideo");
        recycleAdapter.param("circle_id",getArguments().getString("circle_id"));
        // The first load is requested before the adapter is attached to the list; rows appear once
        // the wrapped adapter is set below.
        recycleAdapter.refresh();

        // The "refreshable" argument defaults to true, so pull-to-refresh stays on unless a caller
        // passes false.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable",true));

        // LRecyclerViewAdapter wraps the data adapter so the refresh header and loading footer set
        // above can sit around its rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int currentPage) {
                // For example, a page of 7 items gives 7 < 10, so load-more is switched off. A
                // full page of 10 leaves it active for another next().
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if(task.getResult().getList().size() <REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Two vertical columns. GAP_HANDLING_NONE stops the layout from moving items around to
        // close gaps between uneven cells.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
    }

    /**
     * Returns null until onActivityCreated has run, because the adapter is only created there.
     */
    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }
}
