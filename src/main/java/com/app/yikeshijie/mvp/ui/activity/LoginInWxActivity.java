/*
 * Login screen with two paths. The WeChat button builds a WeChat API object and hands it to a new
 * MinePresenter's bindWechat. The phone path first requests an SMS code for the entered number,
 * then logs in with the number and code. On success it stores the token and customer id through
 * AppStore and closes the page. A plain BasePresenter is created only so that mPresenter.call can
 * wrap the request handlers.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.bean.LoginPhoneBean;
import com.app.yikeshijie.module.presenter.MinePresenter;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/** Login by WeChat, or by phone number and the code sent to it. */
public class LoginInWxActivity extends MBaseActivity<BasePresenter<LoginInWxActivity>> {
    /**
     * A single UserApi serves both the code request and the login request.
     */
    private final UserApi api = new UserApi();
    private EditText phone;
    private EditText code;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<LoginInWxActivity>(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("登录");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        phone = findViewById(R.id.et_phone);
        code = findViewById(R.id.et_code);
        findViewById(R.id.tv_wx_login).setOnClickListener(v ->
                new MinePresenter(this).bindWechat(WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")));
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            // Only emptiness is checked after trimming, and the number's format is not validated.
            if (StringUtil.isEmpty(number)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            // The code is requested with the purpose string "login" along with the number.
            api.getSmsCode("login", number, mPresenter.call(data -> ToastUtil.showToast("验证码已发送")));
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
    }

    private void login() {
        String number = phone.getText().toString().trim();
        String sms = code.getText().toString().trim();
        // Both trimmed fields are required. If either is empty, a single toast is shown and no
        // request is sent.
        if (StringUtil.isEmpty(number) || StringUtil.isEmpty(sms)) {
            ToastUtil.showToast("请输入手机号和验证码");
            return;
        }
        // This body is a Map of String values, unlike the Object maps used elsewhere.
        Map<String, String> params = new HashMap<>();
        params.put("phone", number);
        params.put("code", sms);
        api.loginByPhone(params, mPresenter.call((LoginPhoneBean data) -> {
            // The login state is saved before the page closes.
            AppStore.saveLoginState(this, data.getToken(), data.getCustomer_id());
            finish();
        }));
    }
}
