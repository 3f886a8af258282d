/*
 * Posts the event on greenrobot EventBus's default instance, which delivers it to subscribers
 * registered there for its type.
 */
package com.app.yikeshijie.util;

import com.app.yikeshijie.base.BaseEventBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void post(BaseEventBean event) {
        EventBus.getDefault().post(event);
    }
}
