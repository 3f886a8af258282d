package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.UserInfoBean;

public interface UserInfoView extends IBaseView {

    void showUserInfo(UserInfoBean userInfo);

    /**
     * A guest's profile. onInfoUpdated carries no data: it ends a refresh that failed.
     */
    void showGuestInfo(UserInfoBean userInfo);

    void onInfoUpdated();
}
