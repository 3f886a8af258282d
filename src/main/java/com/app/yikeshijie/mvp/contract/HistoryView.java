/*
 * Callbacks for the watch history screen: a loaded list, ids of removed entries, an empty result
 * and clearing.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;

import java.util.List;

public interface HistoryView extends IBaseView {

    void showHistory(AboutMineListVideoListBean history);

    void showRemovedHistory(List<Integer> ids);

    void onHistoryEmpty();

    void onHistoryCleared();
}
