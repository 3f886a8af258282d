/*
 * Feeds the video list screen, one category page at a time, and sends likes. An empty page and a
 * failed request both reach the view as onFeedEmpty.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.mvp.contract.FeedView;

import java.util.HashMap;
import java.util.Map;

public class VideoListPresenter extends BasePresenter<FeedView> {
    private final VideoApi api = new VideoApi();

    public VideoListPresenter(Context context) {
        super(context);
    }

    public void loadVideos(int categoryId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("page", page);
        api.getCommonVideoList(params, call(data -> {
            // A null list and an empty list are handled alike, so showFeedVideos only gets videos.
            if (data.getList() == null || data.getList().isEmpty()) {
                mView.onFeedEmpty();
            } else {
                mView.showFeedVideos(data.getList(), page);
            }
        }, (code, msg) -> mView.onFeedEmpty()));
    }

    /** Likes or unlikes the video; on success the row at position flips. */
    public void likeVideo(int videoId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", videoId);
        // The position is never sent to the server. It only tells the view which row to update
        // once the request succeeds.
        api.likeVideo(params, call(data -> mView.onVideoLiked(position)));
    }
}
