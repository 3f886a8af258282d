/*
 * Shows one category's series in a three-column grid with pull-to-refresh and paged loading, and
 * opens a detail screen when a plain item is tapped. initData reads the category id and asks for
 * page 1. The presenter replies through showVideos and finishLoading, and pageNumber tells
 * showVideos whether to replace or append. videoList holds the same items as the adapter, and both
 * the click handler and the span lookup read it by position. When a later page comes back empty,
 * load-more is turned off and an end-of-data footer stays until a page with items arrives.
 */
package com.app.yikeshijie.mvp.ui.fragment.mainlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.MBaseFragment;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.mvp.contract.TVSeriesView;
import com.app.yikeshijie.module.presenter.TVSeriesPresenter;
import com.app.yikeshijie.module.ui.adapter.VideoGridAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TVSeriesFragment extends MBaseFragment<TVSeriesPresenter> implements OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener, TVSeriesView {
    private VideoGridAdapter adapter;
    private List<CommonVideoListBean.ListBean> videoList;

    @BindView(R.id.recy_tvseries_list)
    RecyclerView recyclerTvSeriesList;
    @BindView(R.id.smartRefreshTvSeries_list)
    SmartRefreshLayout smartRefreshTvSeriesList;
    int categoryId;
    /**
     * Page last requested; 1 makes the next showVideos replace the data.
     */
    int pageNumber=1;
    /**
     * End-of-data footer, inflated once in initView with its progress spinner hidden.
     */
    private View endView;

    public static Fragment newInstance(int id) {
        Fragment fragment = new TVSeriesFragment();
        Bundle arguments=new Bundle();
        arguments.putInt("id",id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: after page 1, the first load-more asks for page 2.
        mPresenter.loadSeries(categoryId, ++pageNumber);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes showVideos replace videoList and the adapter's data rather than append to
        // them; until it arrives both keep the old items.
        pageNumber=1;
        mPresenter.loadSeries(categoryId, pageNumber);
    }

    @Override
    public TVSeriesPresenter createPresenter() {
        return new TVSeriesPresenter(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only items of type 0 open a detail page; full-row items ignore taps.
        if (videoList.get(position).getItemType() == 0) {
            PageJumpUtil.VideoDetailActivity(videoList.get(position).getId());
        }
    }

    @Override
    public void finishLoading() {
        // Stops both spinners, whichever one the request came from.
        smartRefreshTvSeriesList.finishLoadMore();
        smartRefreshTvSeriesList.finishRefresh();
    }

    @Override
    public void showVideos(List<CommonVideoListBean.ListBean> videos, int page) {
        // Page 1 starts the list again, and appending comes first, so the checks below see the
        // running total rather than just this page.
        if (pageNumber == 1) {
            videoList.clear();
        }
        videoList.addAll(videos);
        // Taken only when nothing has loaded at all; the adapter is emptied and shows its empty view.
        if (videoList == null || videoList.size() == 0) {
            adapter.setUseEmpty(true);
            adapter.setList(videos);
            smartRefreshTvSeriesList.setEnableLoadMore(false);
            return;
        } else if (videos.size() == 0 && videoList.size() > 0) {
            smartRefreshTvSeriesList.setEnableLoadMore(false);
            adapter.removeAllFooterView();
            adapter.addFooterView(endView, -1, LinearLayout.VERTICAL);
        } else {
            // Items arrived, so load-more is turned back on and any end footer is removed, for
            // example after refreshing a list that had reached its end.
            smartRefreshTvSeriesList.setEnableLoadMore(true);
            adapter.removeAllFooterView();
        }
        if (pageNumber == 1) {
            // setList replaces the adapter's data with this page, which matches videoList after
            // the clear above.
            adapter.setList(videos);
        } else {
            adapter.addData(videos);
        }
    }

    @Override
    public void initData() {
        videoList = new ArrayList<>();
        categoryId = getArguments().getInt("id");
        mPresenter.loadSeries(categoryId, pageNumber);
    }

    @Override
    public void initView(View view) {
        // Starts with no data, which showVideos supplies.
        adapter = new VideoGridAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerTvSeriesList.setLayoutManager(gridLayoutManager);
        recyclerTvSeriesList.setAdapter(adapter);
        smartRefreshTvSeriesList.setOnRefreshListener(this);
        smartRefreshTvSeriesList.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        // Inflated without a parent, since the adapter attaches it as a footer only when the end
        // is reached.
        endView = LayoutInflater.from(context).inflate(R.layout.layout_feed_message_data_end, null);
        endView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
        // The adapter shows this when setUseEmpty is on and its list is empty.
        adapter.setEmptyView(R.layout.layout_feed_message_data_empty);

        // Items of type 0 take one of the three columns, other types span the whole row
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                if (null == videoList || videoList.size() == 0) {
                    return 0;
                } else {
                    // For example, items typed 1, 0, 0, 0 lay out as one full-width row followed
                    // by a row of three.
                    if (videoList.get(position).getItemType() == 0) {
                        return 1;
                    }
                    return 3;
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tvseries_list;
    }
}
