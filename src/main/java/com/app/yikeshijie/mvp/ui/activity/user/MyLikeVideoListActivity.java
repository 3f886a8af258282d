/*
 * Liked-videos list driven by FavoritePresenter through the FavoriteView callbacks. A full list
 * goes to showVideos, an empty result sends null to it, and removed ids go to removeVideos. After
 * a delete, the whole list is reloaded rather than rows being removed locally.
 */
package com.app.yikeshijie.mvp.ui.activity.user;

import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.module.presenter.FavoritePresenter;
import com.app.yikeshijie.mvp.contract.FavoriteView;

import java.util.List;

/** The videos the user liked. */
public class MyLikeVideoListActivity extends MBaseVideoListActivity<FavoritePresenter> implements FavoriteView {

    @Override
    protected String getPageTitle() {
        return "我喜欢的";
    }

    @Override
    public BasePresenter createPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadFavorites();
    }

    @Override
    public void showFavorites(AboutMineListVideoListBean favorites) {
        showVideos(favorites.getList());
    }

    @Override
    public void showRemovedFavorites(List<Integer> ids) {
        removeVideos(ids);
    }

    @Override
    public void onFavoritesEmpty() {
        // null stands for the empty list here, as in the other video lists.
        showVideos(null);
    }

    @Override
    public void onFavoritesDeleted() {
        mPresenter.loadFavorites();
    }
}
