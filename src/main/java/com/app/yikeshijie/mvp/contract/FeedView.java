package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.CommonVideoListBean;

import java.util.List;

public interface FeedView extends IBaseView {
    /**
     * Videos arrive with the page they answer. An empty or failed feed has its own callback.
     */
    void showFeedVideos(List<CommonVideoListBean.ListBean> videos, int page);
    void onVideoLiked(int position);
    void onFeedEmpty();
}
