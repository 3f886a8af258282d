/*
 * Tests for the ad managers' callback paths. Each callback appends a short string to results, so
 * every test can assert the whole ordered sequence of outcomes at once. The feed callback serves
 * both feed and banner loads. The reward and splash callbacks report verification, errors, skips
 * and time-outs, and the native express callback reports the number of loaded views or the error
 * message.
 */
package com.app.yikeshijie.util.ads;

import android.app.Activity;

import com.app.yikeshijie.AppTest;
import com.app.yikeshijie.mvp.ui.activity.setting.FeedbackActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdManagersTest extends AppTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Holds the last ad passed to onSplashAdLoad so the test can call skip or timeOver on it and
     * reach onAdSkip or onAdTimeOver.
     */
    private TTSplashAd splash;

    private final CsjAdManager.FeedCallback feed = new CsjAdManager.FeedCallback() {
        @Override
        public void onError(int code, String message) {
            results.add("error " + code);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            results.add("ads " + list.size());
        }
    };

    private final CsjAdManager.RewardCallback reward = new CsjAdManager.RewardCallback() {
        @Override
        public void onError(int code, String message) {
            results.add("error " + code + " " + message);
        }

        @Override
        public void onRewardVerified() {
            results.add("verified");
        }
    };

    private final CsjAdManager.SplashCallback splashCallback = new CsjAdManager.SplashCallback() {
        @Override
        public void onError(int code, String message) {
            results.add("error " + code + " " + message);
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            splash = ad;
            results.add("splash");
        }

        @Override
        public void onAdTimeOver() {
            results.add("time over");
        }

        @Override
        public void onAdSkip() {
            results.add("skip");
        }
    };

    @Test
    public void feedAndBannerLoadsHandOnTheAdsAskedFor() {
        CsjAdManager.getInstance().loadFeedAd(300, 200, "feed", 3, feed);
        CsjAdManager.getInstance().loadBannerAd(300, 80, "banner", 2, feed);
        // The requested counts of 3 and 2 come back as the sizes of the loaded lists, in call
        // order.
        assertEquals(Arrays.asList("ads 3", "ads 2"), results);
    }

    @Test
    public void rewardAdVerifiesOrReportsItsVideoError() {
        Activity activity = open(FeedbackActivity.class);
        CsjAdManager.getInstance().loadRewardAd(activity, "reward", reward);
        // setVideoFailure(true) makes the next reward load report a video error. The finally block
        // resets this static setting even if the load throws, so other tests are not affected.
        TTAdSdk.setVideoFailure(true);
        try {
            CsjAdManager.getInstance().loadRewardAd(activity, "reward", reward);
        } finally {
            TTAdSdk.setVideoFailure(false);
        }
        // The first load verifies; the failing one reports code 1 with the message onVideoError.
        assertEquals(Arrays.asList("verified", "error 1 onVideoError"), results);
    }

    @Test
    public void splashAdReportsLoadSkipTimeOverNullAdAndTimeout() {
        Activity activity = open(FeedbackActivity.class);
        CsjAdManager manager = CsjAdManager.getInstance();
        manager.loadSplashAd(activity, 1080, 1920, 3000, splashCallback);
        splash.skip();
        manager.loadSplashAd(activity, 1080, 1920, 3000, splashCallback);
        splash.timeOver();
        // Building a SplashLoadListener directly, with the manager.new inner-class syntax, and
        // passing null reaches the null-ad branch, reported as code 1 "ad == null".
        manager.new SplashLoadListener(manager, splashCallback).onSplashAdLoad(null);
        // A timeout of 0 makes the load report onTimeout with code 1.
        manager.loadSplashAd(activity, 1080, 1920, 0, splashCallback);
        assertEquals(Arrays.asList("splash", "skip", "splash", "time over", "error 1 ad == null", "error 1 onTimeout"), results);
    }

    @Test
    public void nativeExpressAdLoadsViewsOrReportsNoAd() {
        NativeExpressAdManager.NativeAdCallback callback = new NativeExpressAdManager.NativeAdCallback() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                results.add("views " + ads.size());
            }

            @Override
            public void onAdError(String message) {
                results.add(message);
            }
        };
        Activity activity = open(FeedbackActivity.class);
        NativeExpressAdManager.getInstance().loadAd(activity, "native", 2, 320, 200, callback);
        // An empty placement id yields an error message containing the error-code prefix; the
        // exact code is not checked.
        NativeExpressAdManager.getInstance().loadAd(activity, "", 2, 320, 200, callback);
        assertEquals("views 2", results.get(0));
        assertTrue(results.get(1).contains("错误码-"));
    }
}
