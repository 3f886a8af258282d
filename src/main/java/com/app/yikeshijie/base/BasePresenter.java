/*
 * Ties a screen's view to the network requests it starts. call wraps the success and failure
 * handlers in an HttpCallback and adds that request's subscription to a CompositeDisposable.
 * detachView clears the set, so a reply that comes after the screen closes is dropped. attachView
 * must run before any handler touches mView.
 */
package com.app.yikeshijie.base;

import android.content.Context;

import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.RequestCallback;
import com.app.yikeshijie.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen's view and the requests it started; the requests are disposed with the screen.
 */
public class BasePresenter<V extends IBaseView> {
    protected Context context;
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        mView = view;
    }

    /**
     * clear disposes every held request but leaves the set usable, so the presenter can take new
     * requests afterwards; mView keeps its reference.
     */
    public void detachView() {
        disposables.clear();
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /** A callback that hands the reply's data on and shows a failure's message. */
    public <T> HttpCallback<T> call(OnData<T> onData) {
        // Default failure handler: shows the message only and ignores the code.
        return call(onData, (code, msg) -> ToastUtil.showToast(msg));
    }

    public <T> HttpCallback<T> call(OnData<T> onData, OnFail onFail) {
        return new HttpCallback<>(new RequestCallback<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(int code, T data, String msg) {
                onData.accept(data);
            }

            @Override
            public void onError(int code, String msg) {
                onFail.fail(code, msg);
            }
        });
    }

    public interface OnData<T> {
        void accept(T data);
    }

    public interface OnFail {
        void fail(int code, String msg);
    }
}
