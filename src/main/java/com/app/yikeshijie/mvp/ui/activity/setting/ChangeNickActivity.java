/*
 * A nickname edit page on MBaseEditActivity. The input is prefilled from a Bundle extra named
 * "nick", which holds a string that is also keyed "nick". submit sends the text as
 * customer_nickname, posts an event and then closes the page.
 */
package com.app.yikeshijie.mvp.ui.activity.setting;

import android.os.Bundle;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.MBaseEditActivity;
import com.app.yikeshijie.util.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

/** Changes the name shown on the profile; the profile reloads after. */
public class ChangeNickActivity extends MBaseEditActivity {

    @Override
    protected String getPageTitle() {
        return "修改昵称";
    }

    @Override
    protected String getEmptyTip() {
        return "请输入昵称";
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("nick");
        // If the Bundle is missing, the input is left as it is.
        if (bundle != null) {
            input.setText(bundle.getString("nick"));
        }
    }

    @Override
    protected void submit(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_nickname", text);
        new UserApi().updateDesc(params, mPresenter.call(data -> {
            // The event is posted before finish, and only after the request succeeds.
            EventBusUtil.post(new BaseEventBean<>(1));
            finish();
        }));
    }
}
