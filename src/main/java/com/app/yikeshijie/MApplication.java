package com.app.yikeshijie;

import android.app.Application;
import android.content.Context;

import com.app.yikeshijie.ad.TTAdManagerHolder;

public class MApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TTAdManagerHolder.init(this);
    }
}
