/*
 * Provides a single-field form screen: the subclass gives the title, the tip and what to do with
 * the text. The tip is both the field's hint and the toast shown for empty input. submit only ever
 * gets trimmed, non-empty text.
 */
package com.app.yikeshijie.base;

import android.widget.EditText;
import android.widget.TextView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.util.ToastUtil;

/**
 * A screen with one text field and a submit button; empty text is refused with a toast.
 */
public abstract class MBaseEditActivity extends MBaseActivity<BasePresenter<MBaseEditActivity>> {
    protected EditText input;

    protected abstract String getPageTitle();

    protected abstract String getEmptyTip();

    protected abstract void submit(String text);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<MBaseEditActivity>(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText(getPageTitle());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        input = findViewById(R.id.et_input);
        input.setHint(getEmptyTip());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimmed before the check, so text of only spaces is tested as empty text, and
            // leading or trailing spaces never reach submit.
            String text = input.getText().toString().trim();
            if (StringUtil.isEmpty(text)) {
                ToastUtil.showToast(getEmptyTip());
                return;
            }
            submit(text);
        });
    }

    @Override
    public void initData() {
    }
}
