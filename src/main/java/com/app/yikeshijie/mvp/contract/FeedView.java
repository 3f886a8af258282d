package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.CommonVideoListBean;

import java.util.List;

public interface FeedView extends IBaseView {
    /**
     * Videos arrive with a separate size count. An empty feed has its own callback.
     */
    void showFeedVideos(List<CommonVideoListBean.ListBean> videos, int size);
    void showFeedError(int error);
    void onFeedEmpty();
}
