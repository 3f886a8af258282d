// Stand-in for the vivo push channel of the Umeng push SDK (not served): no channel here.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
