/*
 * Callbacks for the video detail screen: detail data, the guess-you-like and recommended lists,
 * and argument-free signals that follow, like, comment, share and play finished.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.GuessYouLkeBean;
import com.app.yikeshijie.bean.VideoDetailBean;

public interface VideoDetailView extends IBaseView {
    /**
     * Three callbacks take a VideoDetailBean: this one, showVideoUpdate and showVideoDetail.
     */
    void showVideoInfo(VideoDetailBean videoDetailBean);
    void showGuessLikes(GuessYouLkeBean guessYouLkeBean);
    void showRecommend(GuessYouLkeBean guessYouLkeBean);
    void showVideoUpdate(VideoDetailBean videoDetailBean);
    void onFollowDone();
    void onLikeDone();
    /**
     * Plays the video, after a reward ad when isRewardAd.
     */
    void playVideo(boolean isRewardAd);
    void onCommentDone();
    void onShareDone();
    void onPlayDone();
    void showVideoDetail(VideoDetailBean videoDetailBean);
}
