/*
 * Starts the ad SDK at most once per process and hands out its manager; get reads the SDK's
 * manager, so init has to run first, as the application does at start.
 */
package com.app.yikeshijie.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {
    /**
     * Set only after the SDK init call returns, so later init calls do nothing.
     */
    private static boolean initialised;

    public static void init(Context context) {
        if (!initialised) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId("YOUR_AD_APP_ID").appName("短视频").build());
            initialised = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
