/*
 * Loads the coin balance and the withdrawal amounts on offer, and submits a withdrawal for a
 * chosen amount, all through one UserApi.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.mvp.contract.WithdrawView;
import com.app.yikeshijie.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    private final UserApi api = new UserApi();

    public WithdrawPresenter(Context context) {
        super(context);
    }

    public void loadGoldInfo() {
        api.getGoldInfo(new HashMap<>(), call(mView::showGoldInfo));
    }

    public void loadWithdrawConfig() {
        api.getWithdrawConfig(new HashMap<>(), call(mView::showWithdrawConfig));
    }

    /**
     * configId is expected to be the id of an item from the withdraw config list.
     */
    public void withdraw(int configId) {
        Map<String, Object> params = new HashMap<>();
        params.put("config_id", configId);
        // The view is notified only on success, after the confirmation toast has been shown.
        api.withdraw(params, call(data -> {
            ToastUtil.showToast("提现申请已提交");
            mView.onWithdrawDone();
        }));
    }
}
