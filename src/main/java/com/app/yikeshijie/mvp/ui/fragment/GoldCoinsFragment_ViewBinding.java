/*
 * Connects GoldCoinsFragment to its layout by filling its eight @BindView fields, and clears them
 * again on unbind. The constructor looks up each view by ID in source, checks its type and assigns
 * the matching field. The quoted field name is used in ButterKnife's error when a view is missing
 * or has the wrong type. unbind must be called once only, after the views are no longer needed.
 */
package com.app.yikeshijie.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;
import com.app.yikeshijie.view.gold.GoldBubbleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldCoinsFragment_ViewBinding implements Unbinder {
  private GoldCoinsFragment fragment;

  @UiThread
  public GoldCoinsFragment_ViewBinding(GoldCoinsFragment fragment, View source) {
    // Holds the fragment so that unbind can find it later. A null value marks the bindings as
    // already cleared.
    this.fragment = fragment;
    // findRequiredViewAsType fails at once if this ID is absent from the inflated layout, so any
    // ID renamed in the layout must be renamed here too.
    fragment.btnGetGold = Utils.findRequiredViewAsType(source, R.id.btnGetGold, "field 'btnGetGold'", Button.class);
    fragment.recyclerGoldTask = Utils.findRequiredViewAsType(source, R.id.recyclerGoldTask, "field 'recyclerGoldTask'", RecyclerView.class);
    fragment.recyclerGoldSign = Utils.findRequiredViewAsType(source, R.id.recyclerGoldSign, "field 'recyclerGoldSign'", RecyclerView.class);
    fragment.smartRefreshGold = Utils.findRequiredViewAsType(source, R.id.smartRefreshGold, "field 'smartRefreshGold'", SmartRefreshLayout.class);
    fragment.tvTipSign = Utils.findRequiredViewAsType(source, R.id.tvTipSign, "field 'tvTipSign'", TextView.class);
    fragment.mViewGoldList = Utils.findRequiredViewAsType(source, R.id.mViewGoldList, "field 'mViewGoldList'", GoldBubbleView.class);
    fragment.mSwitchSign = Utils.findRequiredViewAsType(source, R.id.mSwitchSign, "field 'mSwitchSign'", Switch.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinsFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws, so a double release shows up
    // straight away.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the bindings count as released even while the
    // fields are being nulled.
    this.fragment = null;

    // Nulling every view field lets the fragment drop the old view tree once its view is
    // destroyed.
    fragment.btnGetGold = null;
    fragment.recyclerGoldTask = null;
    fragment.recyclerGoldSign = null;
    fragment.smartRefreshGold = null;
    fragment.tvTipSign = null;
    fragment.mViewGoldList = null;
    fragment.mSwitchSign = null;
    fragment.scrollView = null;
  }
}
