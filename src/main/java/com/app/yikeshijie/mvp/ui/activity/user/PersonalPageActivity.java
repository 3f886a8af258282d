/*
 * Shows a user's published videos, reading the "PersonalPageActivity" bundle extra; initData
 * fetches the list for its customer_id. When the bundle has an is_follow entry, the title bar
 * action toggles the follow state. Each followUser callback flips the local flag and posts the new
 * value on the "follow_state" LiveEventBus channel.
 */
package com.app.yikeshijie.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.MyPublicationBean;
import com.app.yikeshijie.util.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's page: the videos they published. Opened from a video's author row, with the follow state,
 * its title bar follows or unfollows the author and tells the video ("follow_state").
 */
public class PersonalPageActivity extends MBaseVideoListActivity<BasePresenter<PersonalPageActivity>> {
    /**
     * Mirrors the label on actionView; only showFollow writes it.
     */
    private boolean followed;

    @Override
    protected String getPageTitle() {
        return "个人主页";
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<PersonalPageActivity>(this);
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", getIntent().getBundleExtra("PersonalPageActivity").getInt("customer_id"));
        new UserApi().getPublicationList(params, mPresenter.call((MyPublicationBean data) -> showVideos(data.getList())));
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getBundleExtra("PersonalPageActivity");
        // Without an is_follow entry, the action view is not made visible here and no follow
        // button is offered.
        if (!bundle.containsKey("is_follow")) {
            return;
        }
        showFollow(bundle.getBoolean("is_follow"));
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("customer_id", bundle.getInt("customer_id"));
            // The same request is sent for follow and unfollow; the new state comes from negating
            // the local flag, not from the response.
            new VideoApi().followUser(params, mPresenter.call(data -> {
                showFollow(!followed);
                // Posted after showFollow, so observers receive the new value, e.g. true after
                // following from false.
                LiveEventBus.get().with("follow_state").setValue(followed);
            }));
        });
    }

    private void showFollow(boolean followed) {
        this.followed = followed;
        actionView.setText(followed ? "已关注" : "关注");
    }
}
