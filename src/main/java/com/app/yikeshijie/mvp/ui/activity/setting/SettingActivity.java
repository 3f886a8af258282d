/*
 * Settings screen whose rows open the user agreement and the privacy policy through
 * AgreementSpanUtil.openWebPage, and that cancels the account after a confirm dialog. Cancellation
 * goes through StatusPresenter.cancelAccount. The presenter answers through the StatusView
 * callbacks: onVerifyResult toasts its message, and onAccountCancelled toasts and switches the app
 * to a guest login through AppStore.
 */
package com.app.yikeshijie.mvp.ui.activity.setting;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.module.presenter.StatusPresenter;
import com.app.yikeshijie.mvp.contract.StatusView;
import com.app.yikeshijie.util.AgreementSpanUtil;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.ToastUtil;

/** The user agreement, the privacy policy and account cancellation. */
public class SettingActivity extends MBaseActivity<StatusPresenter> implements StatusView {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return new StatusPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("设置");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // The URL is read from AppStore when the row is clicked, not when the view is built.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> AgreementSpanUtil.openWebPage(this, AppStore.getCustomerProtocolUrl(this)));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> AgreementSpanUtil.openWebPage(this, AppStore.getPrivateProtocolUrl(this)));
        // Only the positive button calls cancelAccount; the negative button has a null listener,
        // so it just dismisses the dialog.
        findViewById(R.id.tv_cancel_account).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("注销后账号的全部数据将被清除，确定注销？")
                .setPositiveButton("注销", (d, which) -> mPresenter.cancelAccount())
                .setNegativeButton("取消", null).show());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onVerifyResult(String msg, String state) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onAccountCancelled() {
        ToastUtil.showToast("账号已注销");
        AppStore.loginAsGuest(this);
    }
}
