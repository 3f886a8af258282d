/*
 * Loads the first page of watch history, routing an empty result and a non-empty result to
 * different view callbacks, and clears the history on request.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.mvp.contract.HistoryView;

import java.util.HashMap;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<HistoryView> {

    public HistoryPresenter(Context context) {
        super(context);
    }

    public void loadHistory() {
        Map<String, Object> params = new HashMap<>();
        // This method only ever requests page 1.
        params.put("page", 1);
        new VideoApi().getHistory(params, call((AboutMineListVideoListBean data) -> {
            // A null list and an empty list both go to onHistoryEmpty, so showHistory only
            // receives videos.
            if (data.getList() == null || data.getList().isEmpty()) {
                mView.onHistoryEmpty();
            } else {
                mView.showHistory(data);
            }
        }));
    }

    public void clearHistory() {
        // The request sends an empty body. The view hears about the clear only after the server
        // reports success.
        new UserApi().deleteHistory(new HashMap<>(), call(data -> mView.onHistoryCleared()));
    }
}
