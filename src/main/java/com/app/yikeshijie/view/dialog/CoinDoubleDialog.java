package com.app.yikeshijie.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.app.yikeshijie.AppConstants;
import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.GoldApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.GoldDoubleBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The treasure box: its open button claims the box's coins and hands the reply on as
 * onResult("getCoinSuccess", GoldDoubleBean).
 */
public class CoinDoubleDialog extends Dialog {
    private Callback callback;

    public CoinDoubleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_coin_box);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_open).setOnClickListener(v -> open());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void open() {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", AppConstants.TREASURE_TASK);
        new GoldApi().finishTask(params, new BasePresenter<>(getContext()).call((GoldDoubleBean data) -> {
            dismiss();
            if (callback != null) {
                callback.onResult("getCoinSuccess", data);
            }
        }));
    }

    public interface Callback {
        void onResult(String type, Object data);
    }
}
