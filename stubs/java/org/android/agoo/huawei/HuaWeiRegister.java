// Stand-in for the Huawei push channel of the Umeng push SDK (not served): no channel here.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
