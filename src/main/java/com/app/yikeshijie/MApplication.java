/*
 * Sets up the process once at start: keeps the application context for code with no context of its
 * own, starts the ad SDK and gives every SmartRefreshLayout a classic header and footer.
 */
package com.app.yikeshijie;

import android.app.Application;
import android.content.Context;

import com.app.yikeshijie.ad.TTAdManagerHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MApplication extends Application {
    private static Context context;

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TTAdManagerHolder.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }
}
