// Stand-in for the GSYVideoPlayer library (not served): tracks the current and full-screen player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);
    private static WeakReference<StandardGSYVideoPlayer> fullscreen = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** The player playing or paused now, or null. */
    public static StandardGSYVideoPlayer getCurrentPlayer() {
        return current.get();
    }

    /** Makes player the current one, releasing any other. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current.get();
        if (old != null && old != player) {
            old.release();
        }
        current = new WeakReference<>(player);
    }

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreen = new WeakReference<>(player);
    }

    public static void forgetPlayer(StandardGSYVideoPlayer player) {
        if (current.get() == player) {
            current = new WeakReference<>(null);
        }
    }

    public static void forgetFullscreen(StandardGSYVideoPlayer player) {
        if (fullscreen.get() == player) {
            fullscreen = new WeakReference<>(null);
        }
    }

    /** Leaves full screen if a player is in it; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreen.get();
        return player != null && player.leaveWindowFullscreen();
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoResume(false);
        }
    }

    /** Releases the current player and forgets it. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
        current = new WeakReference<>(null);
    }
}
