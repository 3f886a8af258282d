// Stand-in for the Pangle (bytedance) ad SDK (not served): start-up and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager();
    static boolean initSuccess;
    static boolean videoFailure;

    private TTAdSdk() {
    }

    /** Succeeds when the config has an app id. */
    public static TTAdManager init(Context context, TTAdConfig config) {
        initSuccess = context != null && !TextUtils.isEmpty(config.appId);
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** Test switch: while true, reward videos fail to play (onVideoError, no reward). */
    public static void setVideoFailure(boolean fail) {
        videoFailure = fail;
    }
}
