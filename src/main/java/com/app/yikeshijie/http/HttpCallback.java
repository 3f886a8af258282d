package com.app.yikeshijie.http;

import android.content.Context;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a reply: its success code reaches onSuccess, any other code and a failure reach onError.
 * With a Context, the error message is also shown to the user.
 */
public class HttpCallback<T> implements Observer<BaseBean<T>> {
    public static final int CODE_SUCCESS = 200;
    /** The account was logged in on another device. */
    public static final int CODE_KICKED_OUT = 4001;
    public static final int CODE_NETWORK_ERROR = -1;

    private final Context context;
    private final RequestCallback<T> callback;

    public HttpCallback(RequestCallback<T> callback) {
        this(null, callback);
    }

    public HttpCallback(Context context, RequestCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onSubscribe(d);
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.getCode() == CODE_SUCCESS) {
            callback.onSuccess(bean.getCode(), bean.getData(), bean.getMsg());
            return;
        }
        if (bean.getCode() == CODE_KICKED_OUT) {
            EventBusUtil.post(new BaseEventBean<>(8));
        }
        fail(bean.getCode(), bean.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        fail(CODE_NETWORK_ERROR, String.valueOf(e.getMessage()));
    }

    private void fail(int code, String msg) {
        if (context != null) {
            ToastUtil.showToast(context, msg);
        }
        callback.onError(code, msg);
    }

    @Override
    public void onComplete() {
    }
}
