/*
 * Message screen with two text tabs over one RecyclerView and one MessageAdapter. The comments tab
 * and the notices tab each recolour the tabs and then fetch their list from UserApi, and each
 * response replaces the adapter's list through show. initData opens on the comments tab. A bare
 * BasePresenter supplies the call wrapper around both API callbacks.
 */
package com.app.yikeshijie.mvp.ui.activity.user;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.bean.MessageInteractiveBean;
import com.app.yikeshijie.module.ui.adapter.MessageAdapter;

import java.util.HashMap;

/** Messages: comments on the user's videos, and notices. */
public class MessageActivity extends MBaseActivity<BasePresenter<MessageActivity>> {
    /**
     * One UserApi instance is shared by both tab requests.
     */
    private final UserApi api = new UserApi();
    private final MessageAdapter adapter = new MessageAdapter();
    private TextView commentsTab;
    private TextView noticesTab;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<MessageActivity>(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("消息");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_messages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // select reads these two fields, so they have to be assigned before either load method
        // runs.
        commentsTab = findViewById(R.id.tv_tab_comments);
        noticesTab = findViewById(R.id.tv_tab_notices);
        commentsTab.setOnClickListener(v -> loadComments());
        noticesTab.setOnClickListener(v -> loadNotices());
    }

    @Override
    public void initData() {
        loadComments();
    }

    private void loadComments() {
        // The tabs are recoloured before the request, so the new tab is highlighted while the list
        // still holds the other tab's items.
        select(commentsTab, noticesTab);
        api.getCommentMessages(new HashMap<>(), mPresenter.call(this::show));
    }

    private void loadNotices() {
        select(noticesTab, commentsTab);
        api.getNoticeMessages(new HashMap<>(), mPresenter.call(this::show));
    }

    /**
     * Both tabs share this method, so the adapter shows whichever list arrived last.
     */
    private void show(MessageInteractiveBean data) {
        adapter.setList(data.getList());
    }

    /**
     * on gets colorPrimary and off gets text_dark; with only two tabs, these colours are the whole
     * selection state.
     */
    private void select(TextView on, TextView off) {
        on.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        off.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
    }
}
