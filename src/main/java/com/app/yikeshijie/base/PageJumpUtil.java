/*
 * Opens screens through the app's activity stack helper, so callers need no Context. The video
 * detail screen gets the video id under the key "id", and that screen must read it back with the
 * same key.
 */
package com.app.yikeshijie.base;

import android.os.Bundle;

import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.WithDrawMoneyActivity;
import com.app.yikeshijie.util.AppManager;

/**
 * Opens the screens that several places open.
 */
public class PageJumpUtil {

    public static void VideoDetailActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        AppManager.getInstance().startActivityWithBundle(
                com.app.yikeshijie.mvp.ui.activity.video.VideoDetailActivity.class, bundle, "VideoDetailActivity");
    }

    public static void LoginInWxActivity() {
        AppManager.getInstance().startActivity(LoginInWxActivity.class);
    }

    public static void WithDrawMoneyActivity() {
        AppManager.getInstance().startActivity(WithDrawMoneyActivity.class);
    }
}
