/*
 * Lists the user's own videos through MBaseVideoListActivity, which provides the adapter,
 * showVideos and removeVideos. initData loads page 1. A long press opens a confirm dialog, and
 * confirming sends a delete request for that row's video id. The video is removed from the list
 * only after the request succeeds.
 */
package com.app.yikeshijie.mvp.ui.activity.publish;

import androidx.appcompat.app.AlertDialog;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.MyPublicationBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The user's own videos; holding one offers to delete it. */
public class MyPublicationActivity extends MBaseVideoListActivity<BasePresenter<MyPublicationActivity>> {

    @Override
    protected String getPageTitle() {
        return "我的投稿";
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<MyPublicationActivity>(this);
    }

    @Override
    public void initView() {
        // Calls super first so the base list setup runs before the long-press listener is added.
        super.initView();
        adapter.setOnItemLongClickListener((a, v, position) -> {
            new AlertDialog.Builder(this).setMessage("删除这个视频？")
                    .setPositiveButton("删除", (d, which) -> delete(position))
                    .setNegativeButton("取消", null).show();
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // Only page 1 is requested.
        new UserApi().getMyPublications(params, mPresenter.call((MyPublicationBean data) -> showVideos(data.getList())));
    }

    private void delete(int position) {
        Map<String, Object> params = new HashMap<>();
        // The id is read when the user confirms, and removal goes by id rather than position. The
        // row that is removed is therefore the deleted video even if the list has shifted
        // meanwhile.
        int id = adapter.getItem(position).getId();
        params.put("id", id);
        new VideoApi().deleteVideo(params, mPresenter.call(data -> removeVideos(Collections.singletonList(id))));
    }
}
