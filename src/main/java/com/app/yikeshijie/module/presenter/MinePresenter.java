package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.mvp.contract.UserInfoView;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<UserInfoView> {

    public MinePresenter(Context context) {
        super(context);
    }

    /** A logged-in user's profile, or the guest's; a failure only ends the refresh. */
    public void loadUserInfo() {
        new CommonApi().getUserInfo(new HashMap<>(), call(data -> {
            if (AppStore.isLoggedIn(context)) {
                mView.showUserInfo(data);
            } else {
                mView.showGuestInfo(data);
            }
        }, (code, msg) -> mView.onInfoUpdated()));
    }

    /** Asks the WeChat app for the user's authorisation; without the app the user is told so. */
    public void bindWechat(IWXAPI wxApi) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxApi.sendReq(req);
    }
}
