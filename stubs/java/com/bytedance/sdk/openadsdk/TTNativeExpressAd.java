// Stand-in for the Pangle (bytedance) ad SDK (not served): a template ad.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {

    TTNativeExpressAd() {
    }
}
