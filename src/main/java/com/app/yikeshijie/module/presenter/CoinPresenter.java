/*
 * Runs the coin and task page by loading its config, sign-in calendar, task list and coin bubbles
 * from one GoldApi, and passing each result to the CoinView. Each reward action sends a request.
 * On success it shows the coins and reloads the list that the action changed. Reward ads go
 * through CsjAdManager, and a verified reward only hands the key, task id, id and number back to
 * the view. The one piece of shared state is bubbles, which loadBubbles writes and collectBubble
 * reads, so collectBubble needs an earlier successful loadBubbles.
 */
package com.app.yikeshijie.module.presenter;

import android.app.Activity;
import android.content.Context;

import com.app.yikeshijie.AppConstants;
import com.app.yikeshijie.api2.GoldApi;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.mvp.contract.CoinView;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.ToastUtil;
import com.app.yikeshijie.util.ads.CsjAdManager;

import java.util.HashMap;
import java.util.Map;

public class CoinPresenter extends BasePresenter<CoinView> {
    /**
     * A single GoldApi instance serves every request this presenter makes.
     */
    private final GoldApi api = new GoldApi();
    /**
     * The last bubble list received. It stays null until a loadBubbles request succeeds, and
     * collectBubble looks items up in it by position.
     */
    private BubbleListBean bubbles;

    public CoinPresenter(Context context) {
        super(context);
    }

    /**
     * Builds the body that most task requests share. For example, task(SIGN_TASK, 3) gives
     * {task_id: SIGN_TASK, id: 3}.
     */
    private Map<String, Object> task(int taskId, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("id", id);
        return params;
    }

    public void loadConfig() {
        api.getConfig(new HashMap<>(), call(mView::showConfig));
    }

    /** The sign-in calendar; its arrival also ends a pull to refresh. */
    public void loadSignDays() {
        api.getSignDayList(new HashMap<>(), call(data -> {
            mView.showSignDays(data);
            mView.onSignInDone();
        }));
    }

    public void loadTaskList() {
        api.getGoldTaskList(new HashMap<>(), call(mView::showTaskList));
    }

    public void loadBubbles() {
        api.getBubbleList(new HashMap<>(), call(data -> {
            bubbles = data;
            mView.showBubbles(data);
        }));
    }

    /** Plays a reward ad; once its reward verifies, the view gets the key back in onRewardVerified. */
    public void showRewardVideo(Activity activity, String adCode, String key, int taskId, int id, int number) {
        CsjAdManager.getInstance().loadRewardAd(activity, adCode, new CsjAdManager.RewardCallback() {
            @Override
            public void onError(int code, String message) {
                // A failed ad only shows a toast. The view gets no callback, so anything it
                // started for the ad is left to it.
                ToastUtil.showToast(message);
            }

            @Override
            public void onRewardVerified() {
                mView.onRewardVerified(key, taskId, id, number);
            }
        });
    }

    /** Signs in, shows the coins with the offer to double them, and refreshes. */
    public void signIn(int id) {
        api.signIn(task(AppConstants.SIGN_TASK, id), call((GoldDoubleBean data) -> {
            // The dialog receives a key, task id, id and number in the same order that
            // showRewardVideo later passes back to onRewardVerified, with 0 as the number for
            // sign-in.
            mView.showRewardDialog("sign-double", AppConstants.SIGN_TASK, id, 0, data.getTopContent(),
                    "看视频金币翻倍", "金币翻倍", data.getMyCoinNumber(), "YOUR_SIGN_AD_CODE_ID", "YOUR_SIGN_AD_CODE_ID_2");
            mView.onSignInDone();
            // Signing in changes the calendar's day buttons and the task list, so both are
            // reloaded.
            loadSignDays();
            loadTaskList();
        }));
    }

    public void doubleSignReward(String key, int taskId, int id, int number) {
        api.doubleCoin(task(taskId, id), call((GoldDoubleBean data) -> {
            mView.showCoinAd(key, taskId, id, number, data.getTopContent(), data.getMyCoinNumber(), data.getMyMoney());
            // Doubling reloads only the calendar. The task list is not refreshed on this path.
            loadSignDays();
        }));
    }

    /**
     * The success path shared by the five finish-task calls. It shows the coins, then reloads the
     * tasks so their buttons match the new status.
     */
    private void showReward(GoldDoubleBean data) {
        mView.showCoinReward(data.getTopContent(), data.getMyCoinNumber(), data.getMyMoney());
        loadTaskList();
    }

    public void receiveNewUserReward(int taskId, int id) {
        api.finishTask(task(taskId, id), call(this::showReward));
    }

    public void receiveVideoReward(int taskId, int id) {
        api.finishTask(task(taskId, id), call(this::showReward));
    }

    public void receiveTreasureReward(int taskId, int id) {
        api.finishTask(task(taskId, id), call(this::showReward));
    }

    public void receiveWithdrawReward(int taskId, int id) {
        api.finishTask(task(taskId, id), call(this::showReward));
    }

    public void receiveInviteReward(int taskId, int id) {
        // This matches the other receive methods except that it uses the finishInviteTask
        // endpoint.
        api.finishInviteTask(task(taskId, id), call(this::showReward));
    }

    /** Picks the bubble at position, shows its coins and reloads the bubbles. */
    public void collectBubble(int position) {
        Map<String, Object> params = new HashMap<>();
        // The position indexes the list from the last loadBubbles, so bubbles must be loaded and
        // the position must be within that list.
        params.put("id", bubbles.getList().get(position).getId());
        api.pickCoin(params, call((GoldDoubleBean data) -> {
            mView.showCoinReward(data.getTopContent(), data.getMyCoinNumber(), data.getMyMoney());
            // Reloading asks the server for the current bubbles instead of editing the held list
            // locally.
            loadBubbles();
        }));
    }

    /** The watch-video task: back to the home tab. */
    public void startLookTask() {
        EventBusUtil.post(new BaseEventBean<>(4));
    }
}
