/*
 * Watch-history list on MBaseVideoListActivity, driven by HistoryPresenter through the HistoryView
 * callbacks. initData asks for the history, and the presenter answers with a full list, a set of
 * removed ids, an empty result or a cleared result. The title bar's action view is the clear
 * button, and both the empty and the cleared cases pass null to showVideos.
 */
package com.app.yikeshijie.mvp.ui.activity.user;

import android.view.View;

import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.module.presenter.HistoryPresenter;
import com.app.yikeshijie.mvp.contract.HistoryView;
import com.app.yikeshijie.util.ToastUtil;

import java.util.List;

/** The watch history; it can be cleared. */
public class LookVideoHistoryActivity extends MBaseVideoListActivity<HistoryPresenter> implements HistoryView {

    @Override
    protected String getPageTitle() {
        return "观看历史";
    }

    @Override
    public BasePresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        actionView.setText("清空");
        actionView.setVisibility(View.VISIBLE);
        // The click only asks the presenter; the list is emptied later, in onHistoryCleared, once
        // the presenter reports back.
        actionView.setOnClickListener(v -> mPresenter.clearHistory());
    }

    @Override
    public void initData() {
        mPresenter.loadHistory();
    }

    @Override
    public void showHistory(AboutMineListVideoListBean history) {
        showVideos(history.getList());
    }

    @Override
    public void showRemovedHistory(List<Integer> ids) {
        removeVideos(ids);
    }

    @Override
    public void onHistoryEmpty() {
        showVideos(null);
    }

    @Override
    public void onHistoryCleared() {
        ToastUtil.showToast("观看历史已清空");
        showVideos(null);
    }
}
