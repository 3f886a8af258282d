/*
 * Binds PushH5WebActivity's web view field and routes taps on tvBack through a debouncing listener
 * to onViewClicked. unbind clears the field and the listener, and throws if called a second time.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;
import com.app.yikeshijie.view.LollipopFixedWebView;

public class PushH5WebActivity_ViewBinding implements Unbinder {

  private PushH5WebActivity target;

  @UiThread
  public PushH5WebActivity_ViewBinding(final PushH5WebActivity activity, View source) {
    this.target = activity;

    View view;
    activity.webViewAgreement = Utils.findRequiredViewAsType(source, R.id.webViewAgreement, "field 'webViewAgreement'", LollipopFixedWebView.class);
    // tvBack has no field on the activity, so the view is kept only in backView for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushH5WebActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webViewAgreement = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
  }

  private View backView;
}
