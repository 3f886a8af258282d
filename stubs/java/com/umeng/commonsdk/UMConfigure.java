// Stand-in for the Umeng common SDK (not served): records whether the SDK was initialised.
package com.umeng.commonsdk;

import android.content.Context;
import android.text.TextUtils;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialised;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** An empty app key leaves the SDK uninitialised. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialised |= !TextUtils.isEmpty(appKey);
    }

    public static boolean isInit() {
        return initialised;
    }
}
