/*
 * Receives WeChat SDK results through handleIntent, turns each successful one into a server call,
 * then closes itself. A failed result only shows a toast, with one text for a user cancel and
 * another for any other error. An authorisation code binds WeChat for a logged-in user and then
 * posts a BaseEventBean built with 1. Otherwise it logs in, saves the token and customer id, and
 * finishes LoginInWxActivity if that is the current activity. A result whose transaction starts
 * with share_video: claims that video's share reward.
 */
package com.app.yikeshijie.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.LoginWxBean;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the WeChat SDK brings WeChat's answer: an authorisation logs in, or binds WeChat for a
 * logged-in user; a shared video ("share_video:id", see ShareDialog) claims its share reward.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String SHARE_VIDEO = "share_video:";
    private final BasePresenter<IBaseView> requests = new BasePresenter<>(this);
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Map<String, Object> params = new HashMap<>();
        // Errors are checked first, so an error result never reaches a server call.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消" : "微信未能完成");
        } else if (resp instanceof SendAuth.Resp) {
            params.put("code", ((SendAuth.Resp) resp).code);
            if (AppStore.isLoggedIn(this)) {
                new UserApi().bindWechat(params, requests.call(data -> EventBusUtil.post(new BaseEventBean<>(1))));
            } else {
                new CommonApi().loginWx(params, requests.call((LoginWxBean data) -> {
                    AppStore.saveLoginState(this, data.getToken(), data.getCustomer_id());
                    if (AppManager.getInstance().currentActivity() instanceof LoginInWxActivity) {
                        AppManager.getInstance().finishCurrentActivity();
                    }
                }));
            }
        } else if (String.valueOf(resp.transaction).startsWith(SHARE_VIDEO)) {
            // String.valueOf turns a null transaction into "null", which fails the prefix test
            // above. For "share_video:42", the text after the prefix gives video id 42.
            params.put("video_id", Integer.parseInt(resp.transaction.substring(SHARE_VIDEO.length())));
            new CommonApi().shareVideo(params, requests.call((GoldDoubleBean data) -> ToastUtil.showToast(data.getTopContent())));
        }
        // Reached on every path, including a result that none of the branches handles.
        finish();
    }
}
