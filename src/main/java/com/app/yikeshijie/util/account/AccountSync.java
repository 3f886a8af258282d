package com.app.yikeshijie.util.account;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Tells the analytics service which account is signed in.
 */
public class AccountSync {
    public static void onLogin(Context context, int userId) {
        MobclickAgent.onProfileSignIn(String.valueOf(userId));
    }
}
