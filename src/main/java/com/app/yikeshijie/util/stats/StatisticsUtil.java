package com.app.yikeshijie.util.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatisticsUtil {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}
