/*
 * Shows the coin balance and a linear list of coin records, reusing the activity_gold layout and
 * MessageAdapter. initData sends two independent UserApi requests, one for the balance and one for
 * the records by date. The plain BasePresenter exists only to provide call.
 */
package com.app.yikeshijie.mvp.ui.activity.gold;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.bean.GoldInfoBean;
import com.app.yikeshijie.bean.MyGoldDetailDateBean;
import com.app.yikeshijie.module.ui.adapter.MessageAdapter;

import java.util.HashMap;

/** The coin balance and the coin records. */
public class MyGoldActivity extends MBaseActivity<BasePresenter<MyGoldActivity>> {
    /**
     * The adapter is created with the activity, and initView attaches it to the list before
     * initData sends its requests.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gold;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<MyGoldActivity>(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("我的金币");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_gold_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserApi api = new UserApi();
        // Fills in the same balance and money text that the withdrawal page uses, with the same
        // formatting.
        api.getGoldInfo(new HashMap<>(), mPresenter.call((GoldInfoBean data) -> {
            ((TextView) findViewById(R.id.tv_gold_balance)).setText(String.valueOf(data.getCoinNumber()));
            ((TextView) findViewById(R.id.tv_gold_money)).setText("约" + data.getMoney() + "元");
        }));
        // The record list is replaced with whatever the server returns and is not appended to.
        api.getGoldDetailByDate(new HashMap<>(), mPresenter.call((MyGoldDetailDateBean data) -> adapter.setList(data.getList())));
    }
}
