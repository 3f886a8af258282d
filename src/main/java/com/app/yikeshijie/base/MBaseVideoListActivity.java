/*
 * Gives a screen a titled list of videos with an empty state. initView wires the list to the
 * adapter and makes a tap open the detail screen using the item's id. Subclasses fill the list
 * through showVideos. removeVideos rebuilds the list and passes it through the same empty check.
 */
package com.app.yikeshijie.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.module.ui.adapter.AboutVideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a list of videos, or its empty state; a tap opens the video.
 */
public abstract class MBaseVideoListActivity<P extends BasePresenter> extends MBaseActivity<P> {
    protected AboutVideoAdapter adapter;
    /**
     * Found here and left for subclasses to fill.
     */
    protected TextView actionView;
    private TextView emptyView;

    protected abstract String getPageTitle();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText(getPageTitle());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        actionView = findViewById(R.id.tv_action);
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_videos);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AboutVideoAdapter(R.layout.item_video_list_about);
        adapter.setOnItemClickListener((a, v, position) -> PageJumpUtil.VideoDetailActivity(adapter.getItem(position).getId()));
        list.setAdapter(adapter);
    }

    protected void showVideos(List<CommonVideoListBean.ListBean> videos) {
        // A null list is treated as an empty one, which shows the empty text.
        List<CommonVideoListBean.ListBean> shown = videos == null ? new ArrayList<>() : videos;
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setList(shown);
    }

    /** Drops the videos of these ids from the list. */
    protected void removeVideos(List<Integer> ids) {
        List<CommonVideoListBean.ListBean> kept = new ArrayList<>();
        for (CommonVideoListBean.ListBean video : adapter.getData()) {
            // The int id is boxed before the lookup; for example, ids [3, 5] keep only the videos
            // whose id is neither 3 nor 5.
            if (!ids.contains(video.getId())) {
                kept.add(video);
            }
        }
        showVideos(kept);
    }
}
