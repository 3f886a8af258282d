package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.CommonVideoListBean;

import java.util.List;

/**
 * Each list comes with the page it answers. An empty result has its own callback.
 */
public interface VideoListView extends IBaseView {

    /**
     * 展示视频列表
     * @param list 视频列表数据
     * @param page 当前页码
     */
    void showVideos(List<CommonVideoListBean.ListBean> list, int page);

    /**
     * 展示视频错误
     * @param code 错误代码
     */
    void showVideoError(int code);

    /**
     * 展示视频列表为空
     */
    void onListEmpty();
}
