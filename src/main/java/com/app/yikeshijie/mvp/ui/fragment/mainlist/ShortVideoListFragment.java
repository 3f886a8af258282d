/*
 * Shows one category's short videos in a vertical list with pull-to-refresh, paged loading and
 * auto-play of the item near the middle of the screen. initData reads the category id that
 * newInstance stored and asks the presenter for page 1. The presenter answers through
 * showFeedVideos or onFeedEmpty, and onRefresh and onLoadMore set pageNumber to choose which page
 * is requested next. videoList is kept in step with the adapter's rows, and likes, share, comments
 * and getVideo all index it by adapter position. Playback is paused, resumed and released along
 * with the fragment through GSYVideoManager.
 */
package com.app.yikeshijie.mvp.ui.fragment.mainlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.MBaseFragment;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.mvp.contract.FeedView;
import com.app.yikeshijie.module.presenter.VideoListPresenter;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.view.dialog.ShareDialog;
import com.app.yikeshijie.view.dialog.VideoActionHelper;
import com.app.yikeshijie.view.video.VideoAutoPlayHelper;
import com.app.yikeshijie.view.video.VideoListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListFragment extends MBaseFragment<VideoListPresenter> implements FeedView, OnRefreshLoadMoreListener,
        VideoListAdapter.Listener, VideoActionHelper.Callback {
    /**
     * Holds the same rows as the adapter, in the same order, so a position from an adapter
     * callback indexes it directly; it is created in initData.
     */
    private List<CommonVideoListBean.ListBean> videoList;
    private VideoListAdapter adapter;

    @BindView(R.id.recy_tvseries_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshTvSeries_list)
    SmartRefreshLayout mSmartRefreshTvSeriesList;
    protected LinearLayoutManager layoutManager;
    /**
     * Chooses the video to play from the band of pixels that initView works out.
     */
    VideoAutoPlayHelper autoPlayHelper;

    private int categoryId;
    /**
     * Read only in onScrolled; while it is true, scrolling is not passed to autoPlayHelper.
     */
    boolean isFullScreen = false;

    protected int lastPlayedPosition = -1;
    /**
     * Page last requested; 1 means the next result replaces the list, and anything higher means it
     * is appended.
     */
    private int pageNumber=1;
    private ShareDialog shareDialog;
    private VideoActionHelper actionHelper;

    /**
     * Stores the category id under "id", which initData reads back, so the fragment should be
     * created here for those arguments to exist.
     */
    public static Fragment newInstance(int id) {
        Fragment fragment = new ShortVideoListFragment();
        Bundle arguments=new Bundle();
        arguments.putInt("id",id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increments, so after page 1 the first load-more asks for page 2.
        mPresenter.loadVideos(categoryId,++pageNumber);
    }

    @Override
    public void onItemPlay(int position) {
        // Hands the position back to the adapter so it redraws that row.
        adapter.refreshItem(position);
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(getActivity());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 before the request makes showFeedVideos replace videoList and the
        // adapter's rows instead of appending to them; until then both keep the old rows.
        pageNumber=1;
        mPresenter.loadVideos(categoryId,pageNumber);
    }

    @Override
    public void onFeedEmpty() {
        // Stops both spinners, whichever one started the request.
        mSmartRefreshTvSeriesList.finishRefresh();
        mSmartRefreshTvSeriesList.finishLoadMore();
    }

    @Override
    public void showFeedVideos(List<CommonVideoListBean.ListBean> list,int page) {
        mSmartRefreshTvSeriesList.finishRefresh();
        mSmartRefreshTvSeriesList.finishLoadMore();
        // An empty page stops the spinners but leaves videoList and the adapter unchanged, even on
        // a refresh.
        if(null==list||list.size()==0)return;
        // Checks the field rather than the page argument, so the choice follows the page this
        // fragment last asked for.
        if(pageNumber==1)videoList.clear();
        videoList.addAll(list);
        if(pageNumber==1){
            // On page 1 the adapter takes this page as its whole data, which matches the freshly
            // cleared videoList; later pages are appended to both.
            adapter.setData(list);
        }
        else {
            adapter.addData(list);
        }
    }

    @Override
    public void onVideoLiked(int position) {
        // Flips isLike and moves likeNum one step in the same direction: for example, liked with
        // 10 becomes not liked with 9.
        if(videoList.get(position).isLike()){
            videoList.get(position).setLike(false);
            videoList.get(position).setLikeNum(videoList.get(position).getLikeNum()-1);
        }else {
            videoList.get(position).setLike(true);
            videoList.get(position).setLikeNum(videoList.get(position).getLikeNum()+1);
        }
        // Notifies with a payload instead of a plain change for that row.
        adapter.notifyItemChanged(position,"refresh-like-state");
    }

    @Override
    public void initData() {
        videoList = new ArrayList<>();
        // Needs the "id" argument that newInstance puts in.
        categoryId = getArguments().getInt("id");
        mPresenter.loadVideos(categoryId,pageNumber);
    }

    @Override
    public void initView(View view) {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getActivity());
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshTvSeriesList.setOnRefreshLoadMoreListener(this);

        // The band runs 50dp above and below the vertical centre of the screen; for example, a
        // 2000px screen at density 3 gives 850 to 1150.
        int playTop = CommonUtil.getScreenHeight(context) / 2 - CommonUtil.dip2px(context, 50);
        int playBottom = CommonUtil.getScreenHeight(context) / 2 + CommonUtil.dip2px(context, 50);
        autoPlayHelper = new VideoAutoPlayHelper(R.id.list_item_video_player, playTop, playBottom);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Item positions, unlike the pixel offsets above.
            int firstVisiblePosition, lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State changes reach the helper even in full screen, unlike onScrolled below.
                autoPlayHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isFullScreen) {
                    // The last argument is the visible span minus one, so rows 3 to 5 give 2.
                    autoPlayHelper.onScroll(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition);
                }
            }

        });
        // Created once per view and reused for every share tap.
        shareDialog=new ShareDialog(getActivity());
        actionHelper=new VideoActionHelper(getActivity(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is shared, so this releases its players as a whole, not only the one in
        // this list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the shared player paused while the fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onReceiveEvent(BaseEventBean bean) {
        // Event 9 carries a video id whose like state is toggled in the list
        if(bean.getCode()== 9){
            // Every row with a matching id is toggled, so a video that appears twice flips in both
            // places.
            int id= (int) bean.getData();
            for (int i = 0; i < videoList.size(); i++) {
                if(videoList.get(i).getId()==id){
                    if(videoList.get(i).isLike()){
                        videoList.get(i).setLike(false);
                        videoList.get(i).setLikeNum(videoList.get(i).getLikeNum()-1);
                    }else {
                        videoList.get(i).setLike(true);
                        videoList.get(i).setLikeNum(videoList.get(i).getLikeNum()+1);
                    }
                    adapter.notifyItemChanged(i,"refresh-like-state");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onItemChildClick(View v, int position) {
        // The position indexes videoList, which matches the adapter's rows.
        switch (v.getId()){
            case R.id.btn_follow_video:
                // The position goes with the id so that the like result can be applied to the
                // right row.
                mPresenter.likeVideo(videoList.get(position).getId(), position);
                break;
            case R.id.btn_share_video:
                // The link is built from the id, cover image and description; the title goes only
                // to the dialog.
                String url= AppStore.getShareUrl(context,
                        videoList.get(position).getId(),videoList.get(position).getCoverImg(),videoList.get(position).getDesc());
                shareDialog.showShare("share_video",videoList.get(position).getTitle(),url,videoList.get(position).getDesc(),videoList.get(position).getCoverImg());
                break;
            case R.id.layout_comment_icon:
                actionHelper.showComments(position);
                break;
        }
    }

    @Override
    public CommonVideoListBean.ListBean getVideo(int position) {
        // Gives collaborators a row by the same adapter position.
        return videoList.get(position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus so that onReceiveEvent is delivered.
        return true;
    }
}
