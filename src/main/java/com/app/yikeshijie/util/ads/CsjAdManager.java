/*
 * Loads ads through the SDK's native loader, and getInstance makes it one shared object. Four
 * fixed pools of placement ids exist, for reward, feed, banner and splash ads; each request picks
 * one id at random, builds an AdSlot and forwards the SDK's callbacks to small interfaces. The
 * feed, banner and reward loaders rebuild the loader and their pool when missing; the splash
 * loader relies on the loader created in the constructor. The reward flow runs load, then cache,
 * then show on the caller's activity, and the splash flow attaches interaction listeners after
 * handing the ad to the caller.
 */
package com.app.yikeshijie.util.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.MainThread;

import com.app.yikeshijie.MApplication;
import com.app.yikeshijie.ad.TTAdManagerHolder;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.DensityUtil;
import com.app.yikeshijie.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CsjAdManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CsjAdManager instance;
    /**
     * Built from the application context rather than an activity, so it can serve requests from
     * any screen.
     */
    private TTAdNative ttAdNative;

    /**
     * Each pool holds fixed ids; every load picks one uniformly at random through randomIndex.
     */
    private List<String> rewardCodeIds;
    private List<String> feedCodeIds;
    private List<String> bannerCodeIds;
    private List<String> splashCodeIds;

    /**
     * Fills all four pools, then creates the loader from the SDK manager.
     */
    private CsjAdManager() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        initRewardCodeIds();
        initBannerCodeIds();
        initFeedCodeIds();
        initSplashCodeIds();
        ttAdNative = ttAdManager.createAdNative(MApplication.getContext());
    }

    /**
     * Assigns a new list each call, so refilling never duplicates ids; this pool holds ten.
     */
    private void initFeedCodeIds() {
        feedCodeIds = new ArrayList<>();
        feedCodeIds.add("945398153");
        feedCodeIds.add("945457973");
        feedCodeIds.add("945457967");
        feedCodeIds.add("945457962");
        feedCodeIds.add("945457959");
        feedCodeIds.add("945458020");
        feedCodeIds.add("945458028");
        feedCodeIds.add("945458031");
        feedCodeIds.add("945458038");
        feedCodeIds.add("945458044");
    }

    /**
     * Ten banner ids, rebuilt from scratch like the feed pool.
     */
    private void initBannerCodeIds() {
        bannerCodeIds = new ArrayList<>();
        bannerCodeIds.add("945457894");
        bannerCodeIds.add("945457885");
        bannerCodeIds.add("945457882");
        bannerCodeIds.add("945457876");
        bannerCodeIds.add("945457871");
        bannerCodeIds.add("945457861");
        bannerCodeIds.add("945457859");
        bannerCodeIds.add("945457858");
        bannerCodeIds.add("945457855");
        bannerCodeIds.add("945397895");
    }

    /**
     * Fifteen reward ids.
     */
    private void initRewardCodeIds() {
        rewardCodeIds = new ArrayList<>();
        rewardCodeIds.add("945457802");
        rewardCodeIds.add("945457796");
        rewardCodeIds.add("945457794");
        rewardCodeIds.add("945457793");
        rewardCodeIds.add("945457782");
        rewardCodeIds.add("945457759");
        rewardCodeIds.add("945457757");
        rewardCodeIds.add("945457755");
        rewardCodeIds.add("945457754");
        rewardCodeIds.add("945457753");
        rewardCodeIds.add("945457626");
        rewardCodeIds.add("945457619");
        rewardCodeIds.add("945457599");
        rewardCodeIds.add("945457589");
        rewardCodeIds.add("945344482");
    }
    /**
     * Five splash ids.
     */
    private void initSplashCodeIds() {
        splashCodeIds = new ArrayList<>();
        splashCodeIds.add("887376565");
        splashCodeIds.add("887376564");
        splashCodeIds.add("887376563");
        splashCodeIds.add("887376562");
        splashCodeIds.add("887342490");
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null.
     */
    public static CsjAdManager getInstance() {
        if (instance == null) {
            synchronized (CsjAdManager.class) {
                if (instance == null) {
                    instance = new CsjAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new Random each call; nextInt(listSize) returns 0..listSize-1, e.g. 0..9 for the ten feed
     * ids. listSize must be positive or nextInt throws, which is why callers refill empty pools
     * first.
     */
    private int randomIndex(int listSize) {
        return new Random().nextInt(listSize);
    }


    /**
     * adWidth and adHeight become the express view's accepted size and adCount the number
     * requested; results and errors reach the caller only through callback.
     */
    public void loadFeedAd(float adWidth, float adHeight, String adId, int adCount, FeedCallback callback) {
        if (ttAdNative == null) {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            ttAdNative = ttAdManager.createAdNative(MApplication.getContext());
        }

        // Guarantees a non-empty pool, so randomIndex never receives 0.
        if (feedCodeIds == null || feedCodeIds.size() == 0) {
            initFeedCodeIds();
        }
        int adIndex = randomIndex(feedCodeIds.size());
        String CodeId = feedCodeIds.get(adIndex);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adWidth, adHeight) // 期望模板广告view的size
                .setAdCount(adCount) //请求广告数量
                .build();

        // Both outcomes are forwarded unchanged, so callback must not be null.
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                callback.onNativeExpressAdLoad(list);
            }
        });

    }

    /**
     * Same flow as loadFeedAd, but draws from the banner pool and logs the chosen id.
     */
    public void loadBannerAd(float adWidth, float adHeight, String adId, int adCount, FeedCallback callback) {
        if (ttAdNative == null) {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            ttAdNative = ttAdManager.createAdNative(MApplication.getContext());
        }
        if (bannerCodeIds == null || bannerCodeIds.size() == 0) {
            initBannerCodeIds();
        }
        int adIndex = randomIndex(bannerCodeIds.size());
        String CodeId = bannerCodeIds.get(adIndex);
        Logger.d("TTAdNativeManager", "CodeId--------" + CodeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setAdCount(adCount) //请求广告数量
                .build();

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                callback.onNativeExpressAdLoad(list);
            }
        });

    }

    /**
     * The slot asks for vertical orientation and a reward of 1 "金币", and sends the saved user id
     * (0 if none). The ad is shown on the given activity once its video is cached.
     */
    public void loadRewardAd(Activity activity,String codeId, RewardCallback callback) {

        if (ttAdNative == null) {
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            ttAdNative = ttAdManager.createAdNative(MApplication.getContext());
        }

        if (rewardCodeIds == null || rewardCodeIds.size() == 0) {
            initRewardCodeIds();
        }
        int adIndex = randomIndex(rewardCodeIds.size());
        String CodeId = rewardCodeIds.get(adIndex);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId) //广告位id
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(String.valueOf(AppStore.getUserId(activity)))//用户id
                .setOrientation(TTAdConstant.VERTICAL)//竖屏
                .build();

        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            private TTRewardVideoAd rewardVideoAd;

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }

            //视频广告素材加载到了，回调，可以此时播放视频，也可以只加载广告
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in this load's own field because onRewardVideoCached reads it from there,
                // so overlapping loads each show their own ad.
                rewardVideoAd = ad;
                // Only playback errors and verified rewards reach the caller; show, click, close,
                // completion and skip events are ignored.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * 激励视频中的页面在显示时回调
                     */
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    /**
                     * 激励视频被关闭或者跳过时调用
                     */
                    @Override
                    public void onAdClose() {

                    }

                    /**
                     * 激励视频播放结束时回调该方法,表示视频是一个完整的视频，而不是点击自己跳过的
                     */
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        // Playback failures reuse the load error path with code 1, so callers
                        // cannot tell them apart by code alone.
                        callback.onError(1,"onVideoError");

                    }

                    /**
                     * 返回具体的激励视频验证结果 ，布尔值（rewardVerify）：激励视频广告有效播放；
                     * 整型值（rewardAmount）：奖励数量，字符串值（rewardName）：奖励的名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // An unverified reward is dropped silently; the caller gets neither
                        // onRewardVerified nor onError.
                        if (rewardVerify) {
                            callback.onRewardVerified();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            //视频缓存结束，可以显示广告或者只缓存不展示。
            @Override
            public void onRewardVideoCached() {
                // Showing on the passed activity means that activity must still be usable when
                // caching completes.
                rewardVideoAd.showRewardVideoAd(activity);
                rewardVideoAd = null;
            }
        });

    }

    public void loadSplashAd(Activity activity, int imageWidth,int imageHeight,int timeout, SplashCallback callback) {

        // The pixel value is used only for the log line below and does not affect the request.
        int dp = DensityUtil.dp2px(activity,180);

        Logger.d("TTAdNativeManager","splash 180dp in px-------------------"+dp);

        if (splashCodeIds == null || splashCodeIds.size() == 0) {
            initSplashCodeIds();
        }
        int adIndex = randomIndex(splashCodeIds.size());
        String CodeId = splashCodeIds.get(adIndex);

        // Unlike the express slots, the splash slot sets an image size in the values the caller
        // passes.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        // The timeout is passed to the SDK unchanged. Its expiry reaches the caller as onError
        // with code 1.
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this, callback), timeout);
    }

    /**
     * onRewardVerified fires only when the SDK reports a valid play.
     */
    public interface RewardCallback {
        void onError(int code, String message);

        void onRewardVerified();
    }

    /**
     * Shared by feed and banner loads.
     */
    public interface FeedCallback {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> list);
    }

    /**
     * onSplashAdLoad comes first; onAdTimeOver and onAdSkip come later from the interaction
     * listener, once the ad has been displayed.
     */
    public interface SplashCallback{
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);

        void onAdTimeOver();

        void onAdSkip();
    }

    /**
     * Adapts splash load events to SplashCallback. SDK errors, timeouts and a null ad all arrive
     * as onError; the last two always use code 1.
     */
    class SplashLoadListener implements TTAdNative.SplashAdListener {
        /**
         * Also read by SplashInteractionListener to forward skip and time-over events.
         */
        final SplashCallback callback;
        SplashLoadListener(CsjAdManager csjAdManager, SplashCallback callback) {
            this.callback =callback;
        }

        @MainThread
        @Override
        public void onError(int code, String message) {
            callback.onError(code,message);
        }

        @MainThread
        @Override
        public void onTimeout() {
            callback.onError(1,"onTimeout");
        }

        @MainThread
        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            if (ad == null) {
                callback.onError(1,"ad == null");
                return;
            }
            // The caller receives the ad before the interaction and download listeners are
            // attached; both are set later in this same call.
            callback.onSplashAdLoad(ad);

            //设置SplashView的交互监听器
            ad.setSplashInteractionListener(new SplashInteractionListener(this));

            // Only download-type ads get a download listener; other interaction types skip it.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // Flips to true on the first progress report and stays true for this ad.
                    boolean downloadActive = false;

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadActive) {
                            downloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        }

        /**
         * Forwards only skip and time-over; click and show events are not passed on.
         */
        class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
            final SplashLoadListener splashLoadListener;
            SplashInteractionListener(SplashLoadListener splashLoadListener) {
                this.splashLoadListener =splashLoadListener;
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                splashLoadListener.callback.onAdSkip();

            }

            @Override
            public void onAdTimeOver() {
                splashLoadListener.callback.onAdTimeOver();

            }
        }

    }
}
