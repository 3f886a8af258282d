package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.UserInfoBean;

public interface UserInfoView extends IBaseView {

    void showUserInfo(UserInfoBean userInfo);

    /**
     * Carries the full record after a change. onInfoUpdated carries no data.
     */
    void showUpdatedUserInfo(UserInfoBean userInfo);

    void onInfoUpdated();
}
