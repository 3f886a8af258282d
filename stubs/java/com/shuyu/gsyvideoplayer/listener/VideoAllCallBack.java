// Stand-in for the GSYVideoPlayer library (not served): the player's event callback.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Holds fewer events than the library's interface, each with an empty default body.
 */
public interface VideoAllCallBack {

    default void onPrepared(String url, Object... objects) {
    }

    default void onClickStop(String url, Object... objects) {
    }

    default void onClickResume(String url, Object... objects) {
    }

    default void onClickResumeFullscreen(String url, Object... objects) {
    }

    default void onPlayError(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }

    default void onClickStopFullscreen(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }
}
