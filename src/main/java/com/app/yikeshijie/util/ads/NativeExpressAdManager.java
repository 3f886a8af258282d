/*
 * Loads native express ads from the SDK for a given placement id, size and count, and forwards the
 * loaded views or an error message to NativeAdCallback. Video ads are set to autoplay muted on
 * Wi-Fi.
 */
package com.app.yikeshijie.util.ads;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder for native express ads. Each loadAd replaces nativeAd, and each delivered
 * load replaces the views that adViews keeps.
 */
public class NativeExpressAdManager {

    private static NativeExpressAdManager instance;
    private NativeExpressAD nativeAd;
    /**
     * Holds strong references to the latest delivered batch until the next load delivers.
     */
    private List<NativeExpressADView> adViews = new ArrayList<>();

    public static NativeExpressAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeExpressAdManager.class) {
                if (instance == null) {
                    instance = new NativeExpressAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * w and h become the ADSize, and adCount is passed to loadAD.
     */
    public void loadAd(Context context, String adId, int adCount, int w, int h, NativeAdCallback callback) {
        ADSize adSize = new ADSize(w,h);
        nativeAd = new NativeExpressAD(context, adSize, adId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                // The callback runs before adViews is replaced, so during the callback adViews
                // still holds the previous batch.
                callback.onADLoaded(ads);
                adViews.clear();
                adViews.addAll(ads);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // Reported with a fixed text that does not name which view failed to render.
                callback.onAdError("onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError error) {
                // Joins the SDK message and code, e.g. message "x" with code 12 gives "x错误码-12".
                callback.onAdError(error.getErrorMsg()+"错误码-"+error.getErrorCode());
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });

        // Video options are set after construction but before loadAD, so they apply to this
        // request.
        nativeAd.setVideoOption(new VideoOption.Builder()//视频设置
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)//自动播放策略，VideoOption.AutoPlayPolicy.WIFI表示在wifi网络会自动播放，VideoOption.AutoPlayPolicy.ALWAYS表示一直自动播放
                .setAutoPlayMuted(true) //自动播放声音开关
                .build());
        // 拉取广告
        nativeAd.loadAD(adCount);



    }

    public interface NativeAdCallback{
        void onADLoaded(List<NativeExpressADView> ads);
        void onAdError(String message);
    }
}
