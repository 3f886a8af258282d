/*
 * The callbacks TVSeriesPresenter.loadSeries uses: a page of videos that is never null, and
 * finishLoading, which is called after both success and failure.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.CommonVideoListBean;

import java.util.List;

public interface TVSeriesView extends IBaseView {
    void showVideos(List<CommonVideoListBean.ListBean> videos, int page);

    void finishLoading();
}
