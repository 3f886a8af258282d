/*
 * Adds gold, task and sign-in endpoints on top of CommonApi, and each follows the same path.
 * RequestBodyUtil.fromMap turns params into a RequestBody, the service from HttpManager supplies
 * an Observable<BaseBean<T>>, and HttpManager.execute delivers the payload to the HttpCallback<T>.
 * The class keeps no state, and no call here depends on another having run first.
 */
package com.app.yikeshijie.api2;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.app.yikeshijie.bean.SignDayListBean;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.HttpManager;
import com.app.yikeshijie.util.RequestBodyUtil;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class GoldApi extends CommonApi {

    /**
     * Calls getBubbles on the service; the payload is a single BubbleListBean rather than a list.
     */
    public void getBubbleList(Map<String, Object> params, HttpCallback<BubbleListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<BubbleListBean>> observable = HttpManager.getInstance().getApiService().getBubbles(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * This and the next three methods reply with GoldDoubleBean, like the gold-double calls in
     * CommonApi. They differ only in which service method is called.
     */
    public void pickCoin(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().pickCoin(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * finishTask and finishInviteTask hit separate service methods of the same name, so an invite
     * task must go through finishInviteTask to reach its endpoint.
     */
    public void finishTask(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().finishTask(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    public void finishInviteTask(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().finishInviteTask(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Nothing in this class chains signIn to getSignDayList. A caller that needs both must issue
     * them separately, and since each result comes back only through its callback, their order is
     * up to the caller.
     */
    public void signIn(Map<String, Object> params, HttpCallback<GoldDoubleBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldDoubleBean>> observable = HttpManager.getInstance().getApiService().signIn(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * The only method in this file whose payload is a list. BaseBean<List<SignDayListBean>> pairs
     * with HttpCallback<List<SignDayListBean>>, so the caller gets the whole list in one callback.
     * The service method is getSignInDays.
     */
    public void getSignDayList(Map<String, Object> params, HttpCallback<List<SignDayListBean>> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<List<SignDayListBean>>> observable = HttpManager.getInstance().getApiService().getSignInDays(body);
        HttpManager.getInstance().execute(observable, callback);
    }

    /**
     * Calls getTaskList on the service, so the wrapper name differs from the service name.
     */
    public void getGoldTaskList(Map<String, Object> params, HttpCallback<GoldTaskListBean> callback) {
        RequestBody body = RequestBodyUtil.fromMap(params);
        Observable<BaseBean<GoldTaskListBean>> observable = HttpManager.getInstance().getApiService().getTaskList(body);
        HttpManager.getInstance().execute(observable, callback);
    }
}
