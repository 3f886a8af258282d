package com.app.yikeshijie.base;

import android.webkit.WebView;

/**
 * Base of the screens that show a web page: the page's web view is set up in initWebView.
 */
public abstract class MBaseWebActivity extends MBaseActivity {

    public abstract void initWebData();

    public abstract WebView getWebView();

    public abstract void initWebView();

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void initData() {
        initWebData();
    }

    @Override
    protected void onDestroy() {
        getWebView().destroy();
        super.onDestroy();
    }
}
