/*
 * Offline-cache list: initData requests page 1 of the cached videos from VideoApi and hands the
 * response's list to MBaseVideoListActivity.showVideos. A bare BasePresenter only supplies the
 * call wrapper for that request.
 */
package com.app.yikeshijie.mvp.ui.activity.user;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;

import java.util.HashMap;
import java.util.Map;

/** The videos kept for watching offline. */
public class MyCacheVideoListActivity extends MBaseVideoListActivity<BasePresenter<MyCacheVideoListActivity>> {

    @Override
    protected String getPageTitle() {
        return "离线缓存";
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<MyCacheVideoListActivity>(this);
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        // Only the first page is requested; no later page is asked for here.
        params.put("page", 1);
        new VideoApi().getCachedVideos(params, mPresenter.call((AboutMineListVideoListBean data) -> showVideos(data.getList())));
    }
}
