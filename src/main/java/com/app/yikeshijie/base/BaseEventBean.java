package com.app.yikeshijie.base;

/**
 * Event posted on the event bus: a code and optional data.
 */
public class BaseEventBean<T> {
    private final int code;
    private T data;

    public BaseEventBean(int code) {
        this.code = code;
    }

    public BaseEventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
