/*
 * Process-wide map from string keys to MutableLiveData, with each entry created on the first with
 * call for its key. Every caller that uses the same key shares one instance.
 */
package com.app.yikeshijie.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * One LiveData a key: setValue on it reaches every screen that observes the key.
 */
public class LiveEventBus {
    private static final LiveEventBus instance = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return instance;
    }

    public MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The cast goes through the wildcard type and the class argument is not checked, so a
        // wrong type surfaces as a ClassCastException where the value is read.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }
}
