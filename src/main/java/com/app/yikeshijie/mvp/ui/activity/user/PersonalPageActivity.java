package com.app.yikeshijie.mvp.ui.activity.user;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseVideoListActivity;
import com.app.yikeshijie.bean.MyPublicationBean;

import java.util.HashMap;
import java.util.Map;

/** A user's page: the videos they published. */
public class PersonalPageActivity extends MBaseVideoListActivity<BasePresenter<PersonalPageActivity>> {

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
}
