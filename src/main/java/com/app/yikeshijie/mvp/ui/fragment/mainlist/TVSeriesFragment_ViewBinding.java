/*
 * Finds the grid's RecyclerView and its refresh layout by id in the inflated view, stores them in
 * the fragment's fields, and nulls them again in unbind.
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

public class TVSeriesFragment_ViewBinding implements Unbinder {
  private TVSeriesFragment target;

  @UiThread
  public TVSeriesFragment_ViewBinding(TVSeriesFragment target, View source) {
    this.target = target;

    // Both ids must be in the layout the fragment inflates, or the lookup fails here.
    target.recyclerTvSeriesList = Utils.findRequiredViewAsType(source, R.id.recy_tvseries_list, "field 'recyclerTvSeriesList'", RecyclerView.class);
    target.smartRefreshTvSeriesList = Utils.findRequiredViewAsType(source, R.id.smartRefreshTvSeries_list, "field 'smartRefreshTvSeriesList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVSeriesFragment target = this.target;
    // Blocks a second unbind; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTvSeriesList = null;
    target.smartRefreshTvSeriesList = null;
  }
}
