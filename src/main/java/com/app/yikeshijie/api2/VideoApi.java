/*
 * Exposes video, comment, search and personal-list endpoints, each built the same way.
 * RequestBodyUtil.fromMap turns params into a RequestBody, the service from
 * HttpManager.getInstance() returns an Observable<BaseBean<T>>, and HttpManager.execute pairs it
 * with the caller's HttpCallback<T>. The class stores nothing, so calls share no state and none
 * needs another to run first. GuessYouLkeBean is shared by the recommendation and guess calls, and
 * AboutMineListVideoListBean by the history, favorites and cached-video calls. As a CommonApi
 * subclass, it also offers calls such as commentVideo and shareVideo.
 */
package com.app.yikeshijie.api2;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.bean.CommentManagementBean;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.bean.FindListTitleBean;
import com.app.yikeshijie.bean.GuessYouLkeBean;
import com.app.yikeshijie.bean.PublicationThemeBean;
import com.app.yikeshijie.bean.ReportReasonBean;
import com.app.yikeshijie.bean.SearchListHistoryBean;
import com.app.yikeshijie.bean.SearchUserListBean;
import com.app.yikeshijie.bean.VideoDetailBean;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.HttpManager;
import com.app.yikeshijie.util.RequestBodyUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class VideoApi extends CommonApi {

    /**
     * Every method in this class with an Object callback gets an untyped payload, so callers that
     * read the reply must cast it.
     */
    public void deleteVideo(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().deleteVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getVideoList on the service. Any paging or category keys must be placed in params by
     * the caller, since this method adds none.
     */
    public void getCommonVideoList(Map<String, Object> params, HttpCallback<CommonVideoListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<CommonVideoListBean>> observable = HttpManager.getInstance().getApiService().getVideoList(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * getReportReason below fetches a ReportReasonBean, and nothing here feeds that result into
     * reportComment; the caller has to do that.
     */
    public void reportComment(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().reportComment(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * deleteComment acts on comments, while deleteVideo above acts on videos; both reply with
     * Object and differ only in the service method.
     */
    public void deleteComment(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().deleteComment(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Replies with a single VideoDetailBean and passes params through unchanged, so any video
     * identifier has to be in the map.
     */
    public void getVideoDetail(Map<String, Object> params, HttpCallback<VideoDetailBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<VideoDetailBean>> observable = HttpManager.getInstance().getApiService().getVideoDetail(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The one call likes a video or takes the like back; comments are voted on through
     * voteComment.
     */
    public void likeVideo(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().likeVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getGuessLikes and shares GuessYouLkeBean with getRecommendVideos, so that bean has to
     * fit both replies.
     */
    public void getGuessYouLike(Map<String, Object> params, HttpCallback<GuessYouLkeBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GuessYouLkeBean>> observable = HttpManager.getInstance().getApiService().getGuessLikes(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * playVideo replies with Object. CommonApi.rewardPlayVideo is a separate endpoint that returns
     * GoldDoubleBean, and calling one does not call the other.
     */
    public void playVideo(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().playVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    /**
     * The service method has the same name as this wrapper, getRecommendVideos.
     */
    public void getRecommendVideos(Map<String, Object> params, HttpCallback<GuessYouLkeBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GuessYouLkeBean>> observable = HttpManager.getInstance().getApiService().getRecommendVideos(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    /**
     * Calls the service's clearSearchHistory. A list already shown from getSearchHistory is not
     * refreshed by this call, so the caller has to update it or fetch it again.
     */
    public void clearSearchHistory(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().clearSearchHistory(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    /**
     * Calls the service's getCategories, while getPublicationTheme below calls getVideoCategories.
     * Their reply types, FindListTitleBean and PublicationThemeBean, are distinct.
     */
    public void getFindListTitle(Map<String, Object> params, HttpCallback<FindListTitleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<FindListTitleBean>> observable = HttpManager.getInstance().getApiService().getCategories(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    public void getPublicationTheme(Map<String, Object> params, HttpCallback<PublicationThemeBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<PublicationThemeBean>> observable = HttpManager.getInstance().getApiService().getVideoCategories(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * voteComment, replyComment, reportComment and deleteComment all reply with Object, so none of
     * them returns the updated comment.
     */
    public void voteComment(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().voteComment(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    /**
     * Calls getComments on the service. The reply is a typed CommentManagementBean, unlike the
     * Object payloads that the comment actions return.
     */
    public void getCommentManagement(Map<String, Object> params, HttpCallback<CommentManagementBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<CommentManagementBean>> observable = HttpManager.getInstance().getApiService().getComments(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void replyComment(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().replyComment(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Follow from the video side replies with Object. UserApi.getFriends lists friends as
     * FollowFansBean.
     */
    public void followUser(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().followUser(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * This method, getFavorites and getCachedVideos all reply with
     * AboutMineListVideoListBean. Any tag or page value travels in params, and nothing here checks
     * it.
     */
    public void getHistory(Map<String, Object> params, HttpCallback<AboutMineListVideoListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<AboutMineListVideoListBean>> observable = HttpManager.getInstance().getApiService().getHistory(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Same reply type as getHistory, and only the service method, getFavorites, differs from it.
     */
    public void getFavorites(Map<String, Object> params, HttpCallback<AboutMineListVideoListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<AboutMineListVideoListBean>> observable = HttpManager.getInstance().getApiService().getFavorites(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getCachedVideos on the service, and the payload again decodes into
     * AboutMineListVideoListBean.
     */
    public void getCachedVideos(Map<String, Object> params, HttpCallback<AboutMineListVideoListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<AboutMineListVideoListBean>> observable = HttpManager.getInstance().getApiService().getCachedVideos(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getReportReasons on the service.
     */
    public void getReportReason(Map<String, Object> params, HttpCallback<ReportReasonBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<ReportReasonBean>> observable = HttpManager.getInstance().getApiService().getReportReasons(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls searchUsers on the service. The query travels in params like every other value, and
     * nothing here checks whether it is empty.
     */
    public void searchUser(Map<String, Object> params, HttpCallback<SearchUserListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<SearchUserListBean>> observable = HttpManager.getInstance().getApiService().searchUsers(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Reads a SearchListHistoryBean. clearSearchHistory above is the matching clear call and
     * replies with Object.
     */
    public void getSearchHistory(Map<String, Object> params, HttpCallback<SearchListHistoryBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<SearchListHistoryBean>> observable = HttpManager.getInstance().getApiService().getSearchHistory(body);
        HttpManager.getInstance().execute(observable, callback);
    }
}
