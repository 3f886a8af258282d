/*
 * Fills in MBaseEditActivity's title and empty-input tip. submit sends the text as invite_code and
 * closes the page only if the request succeeds.
 */
package com.app.yikeshijie.mvp.ui.activity;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.MBaseEditActivity;
import com.app.yikeshijie.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/** Fills in the invite code of the user who invited this one. */
public class FillInInviteCodeActivity extends MBaseEditActivity {

    @Override
    protected String getPageTitle() {
        return "填写邀请码";
    }

    @Override
    protected String getEmptyTip() {
        return "请输入邀请码";
    }

    @Override
    protected void submit(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("invite_code", text);
        new UserApi().updateInviteCode(params, mPresenter.call(data -> {
            ToastUtil.showToast("邀请码已提交");
            finish();
        }));
    }
}
