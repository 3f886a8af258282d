/*
 * Wraps each backend endpoint in a void method that turns the caller's parameter map into a
 * RequestBody with RequestBodyUtil.fromMap. It then asks the service from
 * HttpManager.getInstance().getApiService() for an Observable of BaseBean<T> and passes that
 * observable, with the caller's HttpCallback<T>, to HttpManager.execute. No method returns a
 * value, so a reply or an error reaches the caller only through the callback. The class holds no
 * fields, so calls share no state and need no order between them. GoldApi, UserApi and VideoApi
 * extend it, so their instances offer these calls too.
 */
package com.app.yikeshijie.api2;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GetSmsCodeBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.GuessBean;
import com.app.yikeshijie.bean.LocalVideoStsBean;
import com.app.yikeshijie.bean.LoginWxBean;
import com.app.yikeshijie.bean.UserInfoBean;
import com.app.yikeshijie.bean.VersionUpdateBean;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.HttpManager;
import com.app.yikeshijie.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class CommonApi {

    /**
     * Sends whatever keys params holds and replies with an Object payload, so a caller that only
     * needs to know success or failure can ignore the payload.
     */
    public void uploadDeviceToken(Map<String, Object> params, HttpCallback<Object> callback) {
        // The body is built first because each service method here takes the RequestBody as its
        // only argument.
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().uploadDeviceToken(body);
        // The observable carries BaseBean<Object> and the callback is HttpCallback<Object>; when a
        // reply type is changed, the type argument on both sides has to change together.
        HttpManager.getInstance().execute(observable, callback);
    }

    public void checkVersionUpdate(Map<String, Object> params, HttpCallback<VersionUpdateBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        // The wrapper name differs from the service method: this calls checkAppVersion.
        Observable<BaseBean<VersionUpdateBean>> observable = HttpManager.getInstance().getApiService().checkAppVersion(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void getLocalVideoSts(Map<String, Object> params, HttpCallback<LocalVideoStsBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        // Calls fetchUploadSts on the service, not a method named after this wrapper.
        Observable<BaseBean<LocalVideoStsBean>> observable = HttpManager.getInstance().getApiService().fetchUploadSts(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Replies with LoginWxBean, the same type as UserApi.bindPhone, so a change to that
     * bean affects both.
     */
    public void loginWx(Map<String, Object> params, HttpCallback<LoginWxBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        // Calls loginByWechat on the service.
        Observable<BaseBean<LoginWxBean>> observable = HttpManager.getInstance().getApiService().loginByWechat(body);
        HttpManager.getInstance().execute(observable, callback);
    }


    /**
     * cancelAccount and submitFeedback below both reply with Object and pass params through
     * unchanged, so nothing here checks which keys the endpoint expects.
     */
    public void cancelAccount(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().cancelAccount(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void submitFeedback(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().submitFeedback(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void getConfig(Map<String, Object> params, HttpCallback<ConfigBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        // getConfig maps to the service's openApp method, so the wrapper name and the service name
        // differ.
        Observable<BaseBean<ConfigBean>> observable = HttpManager.getInstance().getApiService().openApp(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * This method, doubleCoin, rewardPlayVideo and the four gold-double calls in
     * GoldApi all reply with GoldDoubleBean. A field added for one endpoint shows up in all seven.
     */
    public void shareVideo(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().shareVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The service method has the same name as this wrapper, doubleCoin.
     */
    public void doubleCoin(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().doubleCoin(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void rewardPlayVideo(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().rewardPlayVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * commentVideo lives in this base class, while the other comment actions (vote, reply, report,
     * delete) are in VideoApi.
     */
    public void commentVideo(Map<String, Object> params, HttpCallback<Object> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<Object>> observable = HttpManager.getInstance().getApiService().commentVideo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Unlike the other methods here, this one builds its own parameter map, so the body carries
     * just the keys type and phone and a caller cannot add more. Both values are put as given,
     * null included, since HashMap accepts null values.
     */
    public void getSmsCode(String type, String phone, HttpCallback<GetSmsCodeBean> callback) {
        // A Map<String, String> is enough because both values are strings, and fromMap also
        // accepts the Map<String, Object> used by the other methods.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GetSmsCodeBean>> observable = HttpManager.getInstance().getApiService().getSmsCode(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Replies with GuessBean, a different type from the GuessYouLkeBean used by VideoApi's
     * recommendation calls.
     */
    public void guestLogin(Map<String, Object> params, HttpCallback<GuessBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GuessBean>> observable = HttpManager.getInstance().getApiService().guestLogin(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Declared in the base class, so every api2 class can fetch user info.
     */
    public void getUserInfo(Map<String, Object> params, HttpCallback<UserInfoBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<UserInfoBean>> observable = HttpManager.getInstance().getApiService().getUserInfo(body);
        HttpManager.getInstance().execute(observable, callback);
    }

}
