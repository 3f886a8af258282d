/*
 * Groups account, profile, withdrawal, social and message endpoints. Each is a thin method that
 * turns params into a RequestBody, gets the matching Observable<BaseBean<T>> from the service in
 * HttpManager, and hands it with the caller's HttpCallback<T> to HttpManager.execute. Results
 * arrive only through the callback, and the class holds no fields, so calls share no state.
 * Several endpoints reuse one reply type: MyPublicationBean, FollowFansBean and
 * MessageInteractiveBean each serve two methods. Through CommonApi it also offers general calls
 * such as getSmsCode and getUserInfo.
 */
package com.app.yikeshijie.api2;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.bean.FollowFansBean;
import com.app.yikeshijie.bean.GoldInfoBean;
import com.app.yikeshijie.bean.LoginPhoneBean;
import com.app.yikeshijie.bean.LoginWxBean;
import com.app.yikeshijie.bean.MessageInteractiveBean;
import com.app.yikeshijie.bean.MyGoldDetailDateBean;
import com.app.yikeshijie.bean.MyPublicationBean;
import com.app.yikeshijie.bean.WithDrawConfigBean;
import com.app.yikeshijie.bean.WithDrawHistoryBean;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.HttpManager;
import com.app.yikeshijie.util.RequestBodyUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class UserApi extends CommonApi {

    /**
     * Like the other methods here that take an Object callback, the reply payload is
     * untyped, and callers that read it must cast it.
     */
    public void withdraw(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().withdraw(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Returns a WithDrawHistoryBean, which is separate from the WithDrawConfigBean returned by
     * getWithdrawConfig, so a change to one does not affect the other.
     */
    public void getWithdrawHistory(Map<String, Object> params, HttpCallback<WithDrawHistoryBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<WithDrawHistoryBean>> observable = HttpManager.getInstance().getApiService().getWithdrawHistory(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The only method in this class that takes a Map<String, String>, so callers cannot put
     * numbers or other objects in params. getSmsCode in CommonApi also works with a string-only
     * map.
     */
    public void loginByPhone(Map<String, String> params, HttpCallback<LoginPhoneBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<LoginPhoneBean>> observable = HttpManager.getInstance().getApiService().loginByPhone(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * uploadVideo, updateSex and updateInviteCode reply with Object. The outcome is whatever the
     * callback reports, and the payload has no declared type.
     */
    public void uploadVideo(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().uploadVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void updateSex(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().updateSex(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getAllVideos on the service, while getPublicationList calls getPublishedVideos. Both
     * decode into MyPublicationBean, so that bean has to fit both replies.
     */
    public void getMyPublications(Map<String, Object> params, HttpCallback<MyPublicationBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<MyPublicationBean>> observable = HttpManager.getInstance().getApiService().getAllVideos(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    public void updateInviteCode(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().updateInviteCode(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Same shape and reply type as getMyPublications above; only the service method,
     * getPublishedVideos, tells the two apart.
     */
    public void getPublicationList(Map<String, Object> params, HttpCallback<MyPublicationBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<MyPublicationBean>> observable = HttpManager.getInstance().getApiService().getPublishedVideos(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The service method has the same name as this wrapper; withdraw above gets nothing typed
     * back, so this call and getWithdrawHistory are the typed reads in this area.
     */
    public void getWithdrawConfig(Map<String, Object> params, HttpCallback<WithDrawConfigBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<WithDrawConfigBean>> observable = HttpManager.getInstance().getApiService().getWithdrawConfig(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The date-based name maps to the service's getCoinList. Any date filter travels in params,
     * not as a separate argument.
     */
    public void getGoldDetailByDate(Map<String, Object> params, HttpCallback<MyGoldDetailDateBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<MyGoldDetailDateBean>> observable = HttpManager.getInstance().getApiService().getCoinList(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Replies with the same LoginWxBean as CommonApi.loginWx, so one type serves both the login
     * and the phone binding.
     */
    public void bindPhone(Map<String, Object> params, HttpCallback<LoginWxBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<LoginWxBean>> observable = HttpManager.getInstance().getApiService().bindPhone(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * bindWechat replies with Object, whereas bindPhone returns LoginWxBean, so a caller gets no
     * typed account data back after binding WeChat.
     */
    public void bindWechat(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().bindWechat(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * GoldInfoBean is a distinct type from the GoldDoubleBean returned by the reward calls in
     * CommonApi and GoldApi.
     */
    public void getGoldInfo(Map<String, Object> params, HttpCallback<GoldInfoBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldInfoBean>> observable = HttpManager.getInstance().getApiService().getGoldInfo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Shares MessageInteractiveBean with getNoticeMessages below. A change to that bean
     * has to suit both endpoints.
     */
    public void getCommentMessages(Map<String, Object> params, HttpCallback<MessageInteractiveBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<MessageInteractiveBean>> observable = HttpManager.getInstance().getApiService().getCommentMessages(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getFans on the service; the wrapper name differs from the service name.
     */
    public void getFollowFans(Map<String, Object> params, HttpCallback<FollowFansBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<FollowFansBean>> observable = HttpManager.getInstance().getApiService().getFans(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Replies with a typed FollowFansBean, the same type that getFollowFans returns.
     * VideoApi.followUser, by contrast, replies with Object.
     */
    public void getFriends(Map<String, Object> params, HttpCallback<FollowFansBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<FollowFansBean>> observable = HttpManager.getInstance().getApiService().getFriends(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Pairs with getCommentMessages above; only the service method, getNoticeMessages, differs.
     */
    public void getNoticeMessages(Map<String, Object> params, HttpCallback<MessageInteractiveBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<MessageInteractiveBean>> observable = HttpManager.getInstance().getApiService().getNoticeMessages(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * updateHeadImg, deleteHistory and updateBanner have the same shape. Only the service method
     * differs, so picking the wrong one sends the same params to another endpoint.
     */
    public void updateHeadImg(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().updateHeadImg(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * deleteHistory is declared here, while the history list itself is read through
     * VideoApi.getHistory, so the two calls live in different classes.
     */
    public void deleteHistory(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().deleteHistory(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void updateBanner(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().updateBanner(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * updateDesc has the same shape as the three methods above and also replies with Object.
     */
    public void updateDesc(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().updateDesc(body);
        HttpManager.getInstance().execute(observable, callback);
    }
}
