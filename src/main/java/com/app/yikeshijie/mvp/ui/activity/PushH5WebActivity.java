/*
 * Shows a web page named by a push message. The bundle forwarded under extra key
 * "PushH5WebActivity" carries "h5_url", which onResume loads. onNewIntent replaces the stored
 * intent, so a new push reaching a running instance loads on the following resume. The back button
 * walks the web history before closing the screen.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseWebActivity;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.view.H5WebHelper;
import com.app.yikeshijie.view.LollipopFixedWebView;
import com.gyf.immersionbar.ImmersionBar;

public class PushH5WebActivity extends MBaseWebActivity {
    @BindView(R.id.webViewAgreement)
    LollipopFixedWebView webViewAgreement;

    @Override
    public void initWebData() {

    }

    @Override
    public WebView getWebView() {
        return webViewAgreement;
    }

    @Override
    public void initWebView() {
        new H5WebHelper(PushH5WebActivity.this);
        // statusBarAlpha(0) makes the status bar fully transparent over this page.
        ImmersionBar.with(this)
                .statusBarAlpha(0)
                .init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and onResume would
        // never see the new URL.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getBundleExtra("PushH5WebActivity");
        // A missing bundle or an empty URL leaves whatever page is already shown.
        if (bundle == null) {
            return;
        }
        String h5Url = bundle.getString("h5_url");
        if (StringUtil.isEmpty(h5Url)) {
            return;
        }
        webViewAgreement.loadUrl(h5Url);
        // Loaded once per intent, so a later resume keeps the page where the user left it.
        getIntent().removeExtra("PushH5WebActivity");
    }

   @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
       int id = view.getId();
       if (id == R.id.tvBack) {
           // Back steps through the pages visited in the web view first, and closes the activity
           // only on the first page.
           if (webViewAgreement.canGoBack()) {
               webViewAgreement.goBack();
           }else {
               AppManager.getInstance().finishCurrentActivity();
           }
       }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_push_h5_web;
    }
}
