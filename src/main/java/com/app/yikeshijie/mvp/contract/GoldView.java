/*
 * Callbacks for coin rewards: a doubling result, a claimed reward, a picked coin, a finished task
 * and an empty state.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.GoldDoubleBean;

public interface GoldView extends IBaseView {
    void showDoubleResult(GoldDoubleBean goldDoubleBean);
    void onRewardClaimed();
    void onGoldEmpty();
    void onCoinPicked();
    void onTaskFinished();
    /**
     * The coin, type and source all arrive as strings.
     */
    void showTaskResult(String coin, String type, String from);
}
