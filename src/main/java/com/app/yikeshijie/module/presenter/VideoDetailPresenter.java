/*
 * Backs the video detail screen. A detail request fills the main view and starts playback, while
 * two requests sent alongside it fill the guess-you-like and recommended lists. Follow, like,
 * comment and reply are single requests that notify the view only on success. All requests share
 * one VideoApi, which getModel also returns to callers.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.VideoDetailBean;
import com.app.yikeshijie.mvp.contract.VideoDetailView;
import com.app.yikeshijie.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {
    private final VideoApi api = new VideoApi();

    public VideoDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Returns the same VideoApi instance this presenter uses for its own requests.
     */
    public VideoApi getModel() {
        return api;
    }

    /**
     * Builds a one-entry mutable body that callers can extend. For example, commentVideo adds
     * content to get {video_id, content}.
     */
    private Map<String, Object> params(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** Shows the video, its episodes or its gold timer, starts playback and loads both lists. */
    public void getVideoDetail(int id) {
        api.getVideoDetail(params("id", id), call((VideoDetailBean data) -> {
            mView.showVideoDetail(data);
            // A present, non-empty episode list selects showVideoInfo. A null or empty list
            // selects showVideoUpdate.
            if (data.getEpisodeList() != null && !data.getEpisodeList().isEmpty()) {
                mView.showVideoInfo(data);
            } else {
                mView.showVideoUpdate(data);
            }
            // Playback starts only after both display calls, and it is given the detail's
            // reward-ad flag.
            mView.playVideo(data.isRewardAd());
        }));
        // These two requests are sent straight after the detail request without waiting for it, so
        // their results can arrive in either order relative to the detail.
        api.getGuessYouLike(params("id", id), call(mView::showGuessLikes));
        api.getRecommendVideos(params("id", id), call(mView::showRecommend));
    }

    public void followUser(int customerId) {
        api.followUser(params("customer_id", customerId), call(data -> mView.onFollowDone()));
    }

    public void likeVideo(int id) {
        api.likeVideo(params("video_id", id), call(data -> mView.onLikeDone()));
    }

    public void commentVideo(int id, String content) {
        Map<String, Object> params = params("video_id", id);
        params.put("content", content);
        api.commentVideo(params, call(data -> {
            ToastUtil.showToast("评论成功");
            // Comments and replies both end in onCommentDone, so the view gets the same callback
            // for either.
            mView.onCommentDone();
        }));
    }

    public void replyComment(int commentId, String content) {
        Map<String, Object> params = params("comment_id", commentId);
        params.put("content", content);
        api.replyComment(params, call(data -> {
            ToastUtil.showToast("回复成功");
            mView.onCommentDone();
        }));
    }
}
