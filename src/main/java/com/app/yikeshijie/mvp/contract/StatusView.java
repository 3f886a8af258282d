/*
 * Callbacks for a user verification result and for a cancelled account.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;

public interface StatusView extends IBaseView {

    /** 验证用户身份查询的结果 */
    void onVerifyResult(String msg, String state);

    /** 展示账号被注销的页面 */
    void onAccountCancelled();
}
