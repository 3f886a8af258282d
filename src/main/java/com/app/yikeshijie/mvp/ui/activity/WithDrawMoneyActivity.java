/*
 * Withdrawal page built on the activity_gold layout. It shows the balance and a three-column grid
 * of amounts loaded through WithdrawPresenter. Tapping a cell stores its position in selected,
 * which the inline adapter reads while binding to highlight that cell. Confirm withdraws the
 * selected item's id and refuses until a cell is chosen. A successful withdrawal reloads only the
 * balance.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.bean.GoldInfoBean;
import com.app.yikeshijie.bean.WithDrawConfigBean;
import com.app.yikeshijie.module.presenter.WithdrawPresenter;
import com.app.yikeshijie.mvp.contract.WithdrawView;
import com.app.yikeshijie.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Withdraws coins as money: pick an amount on offer and confirm. */
public class WithDrawMoneyActivity extends MBaseActivity<WithdrawPresenter> implements WithdrawView {
    /**
     * A value of -1 means no amount is chosen. Taps set it to the tapped position, and the confirm
     * handler checks it.
     */
    private int selected = -1;
    /**
     * This anonymous adapter reads selected during every bind, so the highlight follows the field
     * after each full rebind.
     */
    private final BaseQuickAdapter<WithDrawConfigBean.ListBean, BaseViewHolder> amounts =
            new BaseQuickAdapter<WithDrawConfigBean.ListBean, BaseViewHolder>(R.layout.item_withdraw_amount, null) {
                @Override
                protected void convert(BaseViewHolder holder, WithDrawConfigBean.ListBean item) {
                    holder.setText(R.id.tv_amount, item.getMoney() + "元");
                    holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(),
                            holder.getBindingAdapterPosition() == selected ? R.color.colorPrimary : R.color.text_dark));
                }
            };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gold;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("提现");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_gold_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(amounts);
        amounts.setOnItemClickListener((a, v, position) -> {
            selected = position;
            // Rebinding every cell removes the old highlight and applies the new one.
            amounts.notifyDataSetChanged();
        });
        View confirm = findViewById(R.id.tv_withdraw);
        // This page makes the shared layout's confirm view visible.
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> {
            if (selected < 0) {
                ToastUtil.showToast("请选择提现金额");
                return;
            }
            // The selected position maps to the config item's id. For example, tapping the third
            // cell sets selected to 2 and sends getItem(2).getId().
            mPresenter.withdraw(amounts.getItem(selected).getId());
        });
    }

    @Override
    public void initData() {
        // The balance and the amounts are two independent requests, so either can arrive first.
        mPresenter.loadGoldInfo();
        mPresenter.loadWithdrawConfig();
    }

    @Override
    public void showGoldInfo(GoldInfoBean goldInfoBean) {
        ((TextView) findViewById(R.id.tv_gold_balance)).setText(String.valueOf(goldInfoBean.getCoinNumber()));
        ((TextView) findViewById(R.id.tv_gold_money)).setText("约" + goldInfoBean.getMoney() + "元");
    }

    @Override
    public void showWithdrawConfig(WithDrawConfigBean configBean) {
        amounts.setList(configBean.getList());
    }

    @Override
    public void onWithdrawDone() {
        // Only the balance is reloaded. The amount list and the current selection stay unchanged.
        mPresenter.loadGoldInfo();
    }
}
