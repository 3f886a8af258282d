/*
 * Runs the coins tab, which has a seven-column sign-in grid, a task list and a bubble view, all
 * filled from CoinPresenter. The presenter reloads them on every resume and pull-to-refresh, then
 * calls back into the CoinView methods here. Those callbacks cache the sign days and tasks, which
 * the click handler later reads by adapter position. Taps pick a presenter action by task ID, and
 * many go through showRewardVideo with a string key. When the ad is verified, onRewardVerified
 * maps that same key to the matching claim call. initView must run before any callback that shows
 * a dialog or sets a list, because it creates the adapters and dialogs those callbacks use.
 */
package com.app.yikeshijie.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.yikeshijie.AppConstants;
import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.MBaseFragment;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.app.yikeshijie.bean.SignDayListBean;
import com.app.yikeshijie.mvp.contract.CoinView;
import com.app.yikeshijie.module.presenter.CoinPresenter;
import com.app.yikeshijie.module.ui.adapter.SignAdapter;
import com.app.yikeshijie.module.ui.adapter.TaskAdapter;
import com.app.yikeshijie.util.AgreementSpanUtil;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.stats.StatisticsUtil;
import com.app.yikeshijie.mvp.ui.activity.FillInInviteCodeActivity;
import com.app.yikeshijie.view.dialog.CoinDoubleDialog;
import com.app.yikeshijie.view.dialog.RewardAdHelper;
import com.app.yikeshijie.view.dialog.ShareDialog;
import com.app.yikeshijie.view.gold.GoldBubbleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GoldCoinsFragment extends MBaseFragment<CoinPresenter> implements CoinView, OnRefreshListener, OnItemChildClickListener, GoldBubbleView.OnBubbleClickListener {

    @BindView(R.id.recyclerGoldSign)
    RecyclerView recyclerGoldSign;
    @BindView(R.id.recyclerGoldTask)
    RecyclerView recyclerGoldTask;
    @BindView(R.id.smartRefreshGold)
    SmartRefreshLayout smartRefreshGold;
    @BindView(R.id.btnGetGold)
    Button btnGetGold;
    @BindView(R.id.tvTipSign)
    TextView tvTipSign;
    @BindView(R.id.mViewGoldList)
    GoldBubbleView mViewGoldList;
    @BindView(R.id.mSwitchSign)
    Switch mSwitchSign;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private SignAdapter signAdapter;
    private TaskAdapter taskAdapter;
    private ShareDialog shareDialog;
    private RewardAdHelper rewardAdHelper;
    private CoinDoubleDialog coinDoubleDialog;
    /**
     * Last task list from showTaskList. It is the same list the adapter shows, so a click position
     * indexes both the same way.
     */
    private List<GoldTaskListBean.ListBean> taskList;
    /**
     * Last sign-day list from showSignDays, indexed by click position. The sign task in the task
     * list also scans it to find the day that can be signed today.
     */
    private List<SignDayListBean> signDays;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gold_coins_layout;
    }

    @Override
    public void showBubbles(BubbleListBean bubbleListBean) {
        mViewGoldList.setBubbles(bubbleListBean);
    }

    @Override
    public void onSignInDone() {
        // In this fragment the pull-to-refresh spinner is stopped only here, so it ends when the
        // presenter reports that sign-in is done.
        smartRefreshGold.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // These are the same three loads that onResume runs, so a pull gives the same refresh as
        // coming back to the tab.
        mPresenter.loadSignDays();
        mPresenter.loadTaskList();
        mPresenter.loadBubbles();
    }

    @Override
    public CoinPresenter createPresenter() {
        return new CoinPresenter(context);
    }

    @Override
    public void onRewardVerified(String key, int taskId, int id, int number) {
        // The key is the string passed to showRewardVideo in onItemChildClick, and it comes back
        // here once the ad is verified. An unknown key matches no case and does nothing. Example:
        // tapping a signable day sends "sign" with that day's ID, which lands in signIn(id).
        switch (key) {
            case "get-new-user-reward":
                StatisticsUtil.onEvent(context, "get_newuser_gift", null);
                mPresenter.receiveNewUserReward(taskId, id);
                break;
            case "sign":
                mPresenter.signIn(id);
                break;
            case "sign-double":
                // Only the double case passes the key and number on to the presenter.
                mPresenter.doubleSignReward(key,taskId, id,number);
                break;
            case "look-reward-video":
                mPresenter.receiveVideoReward(taskId, id);
                break;
        }
    }

    /**
     * rewardAdHelper is created in initView, so this and showCoinAd must only be reached after
     * the view is set up.
     */
    @Override
    public void showRewardDialog(String key, int taskId, int id, int number, String topContent,
                                 String content, String buttonText, String coinNumber, String
                                         adCodeId, String adCodeId2) {
        rewardAdHelper.showRewardDialog(key, taskId, id, number, topContent,
                content, buttonText, coinNumber, adCodeId, adCodeId2);
    }

    @Override
    public void showCoinAd(String key, int taskId, int id, int number,
                           String topContent, String myCoinNumber, String myMoney) {
        // Delegates to the helper made in initView. The key argument is not passed on.
        rewardAdHelper.showCoinAd(taskId, id, number, topContent, myCoinNumber, myMoney);
    }

    @Override
    public void showTaskList(GoldTaskListBean goldTaskListBean) {
        // Caches the list before handing it to the adapter, so later clicks resolve against the
        // rows that are on screen.
        taskList = goldTaskListBean.getList();
        taskAdapter.setList(taskList);
    }

    @Override
    public void showCoinReward(String topContent, String myCoinNumber, String myMoney) {
        shareDialog.show("share", topContent, myCoinNumber, myMoney);
    }

    @Override
    public void showSignDays(List<SignDayListBean> list) {
        // Cached so that sign-grid clicks and the sign task can check isCanSign and isCanDouble by
        // position.
        signDays = list;
        signAdapter.setList(list);
    }


    @Override
    public void initData() {
        // showConfig opens coinDoubleDialog on every call. onHiddenChanged repeats this load each time
        // the fragment becomes visible again.
        mPresenter.loadConfig();
    }

    @Override
    public void initView(View view) {
        mViewGoldList.setOnBubbleClickListener(this);
        AgreementSpanUtil.setSpan(context, tvTipSign, "连续签到七天领神秘大礼包", "七天");
        // Only refresh is enabled. Load-more is off because each list arrives whole.
        smartRefreshGold.setEnableLoadMore(false);
        smartRefreshGold.setOnRefreshListener(this);
        smartRefreshGold.setEnableRefresh(true);
        smartRefreshGold.setEnableOverScrollDrag(true);
        signAdapter = new SignAdapter(R.layout.item_gold_sign_layout);
        // Seven columns, so a seven-day sign list fills exactly one row.
        recyclerGoldSign.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerGoldSign.setAdapter(signAdapter);
        signAdapter.setOnItemChildClickListener(this);
        // With nested scrolling off, both lists move with the outer ScrollView instead of
        // scrolling on their own.
        recyclerGoldSign.setNestedScrollingEnabled(false);

        taskAdapter = new TaskAdapter(R.layout.item_gold_task_layout);
        taskAdapter.setOnItemChildClickListener(this);
        recyclerGoldTask.setLayoutManager(new LinearLayoutManager(context));
        recyclerGoldTask.setAdapter(taskAdapter);
        recyclerGoldTask.setNestedScrollingEnabled(false);

        shareDialog = new ShareDialog(getActivity());
        rewardAdHelper = new RewardAdHelper(getActivity());

        coinDoubleDialog = new CoinDoubleDialog(getActivity());
        // Only the "getCoinSuccess" result is handled, and for it obj must be a GoldDoubleBean.
        // Other keys are ignored.
        coinDoubleDialog.setCallback(new CoinDoubleDialog.Callback() {
            @Override
            public void onResult(String key, Object obj) {
                if (key.equals("getCoinSuccess")) {
                    GoldDoubleBean bean = (GoldDoubleBean) obj;
                    // Shows the coin ad for the new-user task with id and number 0, using the top
                    // text and coin count from the result bean.
                    rewardAdHelper.showCoinAd(AppConstants.NEW_USER_TASK, 0, 0, bean.getTopContent(),
                            bean.getMyCoinNumber(), "YOUR_NEW_USER_AD_CODE_ID");
                }
            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter reference tells which list was tapped. The two adapters are separate
        // instances, so at most one of the two branches runs.
        if (signAdapter == adapter) {
            switch (view.getId()) {
                case R.id.btnGetSignGold:
                    //签到
                    if (signDays.get(position).isCanSign()) {
                        mPresenter.showRewardVideo(getActivity(), "YOUR_SIGN_AD_CODE_ID", "sign",
                                AppConstants.SIGN_TASK, signDays.get(position).getID(), 0);
                    }
                    //激励视频翻倍
                    else if (signDays.get(position).isCanDouble()) {
                        mPresenter.showRewardVideo(getActivity(), "YOUR_SIGN_AD_CODE_ID", "sign-double",
                                AppConstants.SIGN_TASK, signDays.get(position).getID(), 0);
                    }
                    break;
            }
        }
        if (taskAdapter == adapter) {
            switch (view.getId()) {
                case R.id.btnGetGold:

                    //填写邀请码
                    if (taskList.get(position).getID() == AppConstants.INVITE_TASK) {
                        // For the invite task, a user who is not logged in is sent to login, and
                        // the return skips every later task check.
                        if (!AppStore.isLoggedIn(context)) {  // 微信登陆
                            PageJumpUtil.LoginInWxActivity();
                            return;
                        }
                    }
                    //签到
                    if (taskList.get(position).getID() == AppConstants.SIGN_TASK &&
                            taskList.get(position).getCustomerTaskStatus() != 2) {
                        int signDay = 0;
                        //计算当前日期id
                        for (int i = 0; i < signDays.size(); i++) {
                            if (signDays.get(i).isCanSign()) {
                                signDay = signDays.get(i).getID();
                            }
                        }
                        mPresenter.showRewardVideo(getActivity(), "YOUR_SIGN_AD_CODE_ID", "sign",
                                AppConstants.SIGN_TASK, signDay, 0);
                    }

                    //看视频
                    if (taskList.get(position).getID() == AppConstants.LOOK_TASK) {
                        mPresenter.startLookTask();
                    }
                    //填写邀请码
                    if (taskList.get(position).getID() == AppConstants.INVITE_TASK) {
                        // Task status 1 claims the invite reward at once. Any other status opens
                        // the screen for entering an invite code.
                        if (taskList.get(position).getTaskStatus() == 1) {
                            mPresenter.receiveInviteReward(AppConstants.INVITE_TASK, 0);
                        } else {
                            AppManager.getInstance().startActivity(FillInInviteCodeActivity.class);
                        }
                    }
                    //看视频
                    if (taskList.get(position).getID() == AppConstants.LOOK_TASK) {
                        mPresenter.startLookTask();
                    }
                    //分享领金币
                    if (taskList.get(position).getID() == AppConstants.SHARE_TASK ||
                            taskList.get(position).getID() == AppConstants.SHARE_FRIEND_TASK ||
                            taskList.get(position).getID() == AppConstants.SHARE_CIRCLE_TASK) {
                        if (taskList.get(position).getCustomerTaskStatus() == 2) {
                            return;
                        }
                        // Posts event code 4 on the event bus. The share flow is handled wherever
                        // that code is received.
                        EventBusUtil.post(new BaseEventBean<>(4));
                    }
                    //寻宝
                    if (taskList.get(position).getID() == AppConstants.TREASURE_TASK) {
                        // Status 1 claims the treasure reward. Otherwise the outer ScrollView
                        // jumps back to its top.
                        if (taskList.get(position).getTaskStatus() == 1) {
                            mPresenter.receiveTreasureReward(AppConstants.TREASURE_TASK, 0);
                        } else {
                            //跳转置顶
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }
                    //提现任务
                    if (taskList.get(position).getID() == AppConstants.WITHDRAW_TASK) {
                        // Status 1 claims the withdraw reward. Otherwise the withdraw screen
                        // opens.
                        if (taskList.get(position).getTaskStatus() == 1) {
                            mPresenter.receiveWithdrawReward(AppConstants.WITHDRAW_TASK, 0);
                        } else {
                            PageJumpUtil.WithDrawMoneyActivity();
                        }
                    }
                    //激励视频领金币
                    if (taskList.get(position).getID() == AppConstants.WATCH_VIDEO_TASK &&
                            taskList.get(position).getCustomerTaskStatus() != 2) {
                        // The ad is skipped once the customer status is 2. The key must match the
                        // "look-reward-video" case in onRewardVerified.
                        mPresenter.showRewardVideo(getActivity(), "YOUR_VIDEO_AD_CODE_ID", "look-reward-video",
                                AppConstants.WATCH_VIDEO_TASK, 0, 0);
                    }

                    //新手任务
                    if (taskList.get(position).getID() == AppConstants.NEW_USER_TASK &&
                            taskList.get(position).getCustomerTaskStatus() != 2) {
                        // Same status-2 rule. The key must match "get-new-user-reward" in
                        // onRewardVerified.
                        mPresenter.showRewardVideo(getActivity(), "YOUR_NEW_USER_AD_CODE_ID", "get-new-user-reward",
                                AppConstants.NEW_USER_TASK, 0, 0);
                    }

                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs only when the fragment becomes visible again, not when it is hidden.
            mPresenter.loadConfig();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the sign days, tasks and bubbles, so the cached lists match what the
        // server last returned.
        mPresenter.loadSignDays();
        mPresenter.loadTaskList();
        mPresenter.loadBubbles();
    }

    @Override
    public void showConfig(ConfigBean configBean) {
        coinDoubleDialog.show();
    }

    @Override
    public void onBubbleClick(TextView textView, int position) {
        // Forwards the tapped bubble's position to the presenter. The TextView argument is not
        // used here.
        mPresenter.collectBubble(position);
    }
}
