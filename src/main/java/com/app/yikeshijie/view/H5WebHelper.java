package com.app.yikeshijie.view;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.yikeshijie.base.MBaseWebActivity;

/**
 * Sets up a web screen's page: scripts and storage on, and links open in the same page.
 */
public class H5WebHelper {

    public H5WebHelper(MBaseWebActivity activity) {
        WebView webView = activity.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
