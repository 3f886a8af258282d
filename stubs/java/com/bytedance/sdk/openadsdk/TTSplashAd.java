// Stand-in for the Pangle (bytedance) ad SDK (not served): a splash ad, ended by skip or time-over.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {

    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd() {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Opens a page, never a download. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The user skips the ad: onAdSkip, once. */
    public void skip() {
        if (!ended) {
            ended = true;
            if (listener != null) {
                listener.onAdSkip();
            }
        }
    }

    /** The ad's time is up: onAdTimeOver, once. */
    public void timeOver() {
        if (!ended) {
            ended = true;
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
