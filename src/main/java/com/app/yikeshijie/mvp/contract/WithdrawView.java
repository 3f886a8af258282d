/*
 * Callbacks for the withdrawal screen: the gold info, the withdrawal settings, and a signal once a
 * withdrawal is done.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.GoldInfoBean;
import com.app.yikeshijie.bean.WithDrawConfigBean;

public interface WithdrawView extends IBaseView {
    void showGoldInfo(GoldInfoBean goldInfoBean);
    void showWithdrawConfig(WithDrawConfigBean configBean);
    void onWithdrawDone();
}
