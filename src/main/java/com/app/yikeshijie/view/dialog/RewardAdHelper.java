package com.app.yikeshijie.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.GoldApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.util.ToastUtil;
import com.app.yikeshijie.util.ads.CsjAdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialogs that offer a reward video: the reward dialog (a watched ad signs in for "userSign",
 * doubles for "sign-double", and tells the listener in every case) and the coin dialog, whose
 * watched ad doubles the coins just won.
 */
public class RewardAdHelper {
    private final Activity activity;
    private final BasePresenter<?> requests;
    private RewardListener rewardListener;

    public RewardAdHelper(Activity activity) {
        this.activity = activity;
        this.requests = new BasePresenter<>(activity);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void showRewardDialog(String key, int taskId, int id, int number, String topContent, String content,
                                 String buttonText, String coinNumber, String adCodeId, String adCodeId2) {
        show(topContent, content, coinNumber, buttonText, adCodeId, () -> {
            if (rewardListener != null) {
                rewardListener.onAdRewarded();
            }
            if ("userSign".equals(key)) {
                new GoldApi().signIn(params(taskId, id), requests.call((GoldDoubleBean data) ->
                        showCoinAd(taskId, id, number, data.getTopContent(), data.getMyCoinNumber(), adCodeId2)));
            } else if ("sign-double".equals(key)) {
                doubleCoins(taskId, id);
            }
        });
    }

    public void showCoinAd(int taskId, int id, int number, String topContent, String coinNumber, String adCodeId) {
        show(topContent, "看视频金币翻倍", coinNumber, "金币翻倍", adCodeId, () -> doubleCoins(taskId, id));
    }

    private void doubleCoins(int taskId, int id) {
        new GoldApi().doubleCoin(params(taskId, id), requests.call((GoldDoubleBean data) ->
                ToastUtil.showToast(data.getTopContent())));
    }

    private Map<String, Object> params(int taskId, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("id", id);
        return params;
    }

    private void show(String topContent, String content, String coinNumber, String buttonText, String adCodeId,
                      Runnable onRewarded) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_reward);
        ((TextView) dialog.findViewById(R.id.tv_top_content)).setText(topContent);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        ((TextView) dialog.findViewById(R.id.tv_coin)).setText("我的金币：" + coinNumber);
        TextView action = dialog.findViewById(R.id.btn_action);
        action.setText(buttonText);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        action.setOnClickListener(v -> {
            dialog.dismiss();
            CsjAdManager.getInstance().loadRewardAd(activity, adCodeId, new CsjAdManager.RewardCallback() {
                @Override
                public void onError(int code, String message) {
                    ToastUtil.showToast(message);
                }

                @Override
                public void onRewardVerified() {
                    onRewarded.run();
                }
            });
        });
        dialog.show();
    }

    public interface RewardListener {
        void onAdRewarded();
    }
}
