/*
 * Binds each sign-in day's title, coin amount and button label. The button is registered for child
 * clicks so the host can act on taps.
 */
package com.app.yikeshijie.module.ui.adapter;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.SignDayListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The seven sign-in days; each day's button signs in or doubles. */
public class SignAdapter extends BaseQuickAdapter<SignDayListBean, BaseViewHolder> {

    public SignAdapter(int layoutResId) {
        super(layoutResId, null);
        // Without this registration, taps on the button would not reach the host's child-click
        // listener.
        addChildClickViewIds(R.id.btnGetSignGold);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignDayListBean item) {
        holder.setText(R.id.tv_sign_day, item.getTitle());
        holder.setText(R.id.tv_sign_coin, "+" + item.getCoin());
        // canSign is checked before canDouble, so a day where both are true shows the sign label.
        // A day where neither is true shows the done label.
        holder.setText(R.id.btnGetSignGold, item.isCanSign() ? "签到" : item.isCanDouble() ? "翻倍" : "已签");
    }
}
