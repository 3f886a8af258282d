/*
 * Binds each gold task's title, coin reward and button label. The button is registered for child
 * clicks so the host can handle taps.
 */
package com.app.yikeshijie.module.ui.adapter;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The gold tasks: title, coins, and a button that reads by the task's status. */
public class TaskAdapter extends BaseQuickAdapter<GoldTaskListBean.ListBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId) {
        super(layoutResId, null);
        addChildClickViewIds(R.id.btnGetGold);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoldTaskListBean.ListBean item) {
        holder.setText(R.id.tv_task_title, item.getTitle());
        // For example, a coin value of 50 displays as "+50金币".
        holder.setText(R.id.tv_task_coin, "+" + item.getCoin() + "金币");
        // customerTaskStatus 2 takes precedence over taskStatus. A task with customerTaskStatus 2
        // and taskStatus 1 shows the first label, and a task with neither value shows the last
        // label.
        String button = item.getCustomerTaskStatus() == 2 ? "已完成" : item.getTaskStatus() == 1 ? "领取" : "去完成";
        holder.setText(R.id.btnGetGold, button);
    }
}
