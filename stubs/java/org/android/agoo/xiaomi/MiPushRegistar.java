// Stand-in for the Xiaomi push channel of the Umeng push SDK (not served): no channel here.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
