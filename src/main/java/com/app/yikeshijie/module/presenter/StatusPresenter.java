/*
 * Cancels the user's account with an empty request body and tells the view only when the call
 * succeeds.
 */
package com.app.yikeshijie.module.presenter;

import android.content.Context;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.mvp.contract.StatusView;

import java.util.HashMap;

public class StatusPresenter extends BasePresenter<StatusView> {

    public StatusPresenter(Context context) {
        super(context);
    }

    public void cancelAccount() {
        new CommonApi().cancelAccount(new HashMap<>(), call(data -> mView.onAccountCancelled()));
    }
}
