// Stand-in for the OPPO push channel of the Umeng push SDK (not served): no channel here.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
