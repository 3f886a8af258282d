package com.app.yikeshijie.http;

import io.reactivex.disposables.Disposable;

/**
 * What a caller does with a request: keep its Disposable, take the data, or take the error.
 */
public interface RequestCallback<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(int code, T data, String msg);

    void onError(int code, String msg);
}
