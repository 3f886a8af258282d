/*
 * Loads one page of a category's video list for the series screen and passes the videos and their
 * page number to the TVSeriesView.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.mvp.contract.TVSeriesView;
import com.app.yikeshijie.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TVSeriesPresenter extends BasePresenter<TVSeriesView> {
    private final VideoApi api = new VideoApi();

    public TVSeriesPresenter(Context context) {
        super(context);
    }

    /** One page of a category's videos; the spinners stop either way. */
    public void loadSeries(int categoryId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        // The page number goes into the request and is also passed back unchanged to showVideos.
        params.put("page", page);
        api.getCommonVideoList(params, call(data -> {
            // A null list from the server is replaced with a new empty list, so showVideos never
            // receives null.
            mView.showVideos(data.getList() == null ? new ArrayList<>() : data.getList(), page);
            mView.finishLoading();
        }, (code, msg) -> {
            // On failure the server's message is shown as a toast before loading finishes.
            ToastUtil.showToast(msg);
            mView.finishLoading();
        }));
    }
}
