/*
 * Overrides MBaseEditActivity's title, empty-input tip and submit hooks. submit sends the text as
 * the "content" parameter of a feedback request, and the callback wrapped by mPresenter.call shows
 * a thank-you toast and closes the screen.
 */
package com.app.yikeshijie.mvp.ui.activity.setting;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.base.MBaseEditActivity;
import com.app.yikeshijie.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends MBaseEditActivity {

    @Override
    protected String getPageTitle() {
        return "意见反馈";
    }

    @Override
    protected String getEmptyTip() {
        return "请输入反馈内容";
    }

    @Override
    protected void submit(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", text);
        new CommonApi().submitFeedback(params, mPresenter.call(data -> {
            ToastUtil.showToast("感谢您的反馈");
            finish();
        }));
    }
}
