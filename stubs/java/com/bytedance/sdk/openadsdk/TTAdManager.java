// Stand-in for the Pangle (bytedance) ad SDK (not served): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new Loader();
    }

    /** Answers each load at once, on the calling thread. */
    private static final class Loader implements TTAdNative {

        /** An error message when the load cannot be served, else null. */
        private static String check(AdSlot slot) {
            if (!TTAdSdk.initSuccess) {
                return "TTAdSdk.init has not succeeded";
            }
            return TextUtils.isEmpty(slot.codeId) ? "empty code id" : null;
        }

        private static int code() {
            return TTAdSdk.initSuccess ? 40006 : 4000;
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            String error = check(slot);
            if (error == null && slot.adCount <= 0) {
                error = "ad count must be positive";
            }
            if (error != null) {
                listener.onError(code(), error);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd());
            }
            listener.onNativeExpressAdLoad(ads);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            String error = check(slot);
            if (error != null) {
                listener.onError(code(), error);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            String error = check(slot);
            if (error != null) {
                listener.onError(code(), error);
            } else if (timeout <= 0) {
                // Any positive timeout loads the ad at once, so onTimeout comes only for zero or
                // less; the Pangle SDK instead waits up to timeout milliseconds and calls
                // onTimeout when no ad arrived in time.
                listener.onTimeout();
            } else {
                listener.onSplashAdLoad(new TTSplashAd());
            }
        }
    }
}
