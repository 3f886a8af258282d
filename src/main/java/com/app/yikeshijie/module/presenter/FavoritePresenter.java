/*
 * Loads the first page of the user's favourites and tells the view either that there are none or
 * which videos to show.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.mvp.contract.FavoriteView;

import java.util.HashMap;
import java.util.Map;

public class FavoritePresenter extends BasePresenter<FavoriteView> {

    public FavoritePresenter(Context context) {
        super(context);
    }

    public void loadFavorites() {
        Map<String, Object> params = new HashMap<>();
        // This method only ever requests page 1.
        params.put("page", 1);
        new VideoApi().getFavorites(params, call((AboutMineListVideoListBean data) -> {
            // A null list and an empty list both count as empty, so showFavorites only ever
            // receives a non-empty list.
            if (data.getList() == null || data.getList().isEmpty()) {
                mView.onFavoritesEmpty();
            } else {
                mView.showFavorites(data);
            }
        }));
    }
}
