/*
 * Finds the fragment's list and refresh layout by id in the inflated view and assigns them to its
 * fields, then nulls them in unbind. The constructor has to run before the fragment uses those
 * fields.
 */
package com.app.yikeshijie.mvp.ui.fragment.mainlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
  private ShortVideoListFragment target;

  @UiThread
  public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
    this.target = target;

    // The field name differs from the id. The fragment's layout must contain both ids, or
    // findRequiredViewAsType is handed a missing view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_tvseries_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshTvSeriesList = Utils.findRequiredViewAsType(source, R.id.smartRefreshTvSeries_list, "field 'mSmartRefreshTvSeriesList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    // A second unbind throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is being torn
    // down.
    target.mRecyclerView = null;
    target.mSmartRefreshTvSeriesList = null;
  }
}
