/*
 * Callbacks for the favorites screen: a loaded list, ids of removed entries, an empty result and a
 * finished deletion.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;

import java.util.List;

public interface FavoriteView extends IBaseView {

    void showFavorites(AboutMineListVideoListBean favorites);

    void showRemovedFavorites(List<Integer> ids);

    void onFavoritesEmpty();

    void onFavoritesDeleted();
}
