package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.app.yikeshijie.bean.SignDayListBean;

import java.util.List;

/**
 * Coin and task screen. The reward key, task id, id and number recur across the reward callbacks;
 * the two dialogs add their texts and the coins, and the reward dialog its ad code ids.
 */
public interface CoinView extends IBaseView {

    /**
     * 展示获得的金币
     * @param topContent 获得金币的提示
     */
    void showCoinReward(String topContent, String coinNumber, String money);

    /** 展示配置数据 */
    void showConfig(ConfigBean configBean);

    /** 展示任务列表 */
    void showTaskList(GoldTaskListBean taskListBean);

    /** 激励视频的奖励已验证 */
    void onRewardVerified(String key, int taskId, int id, int number);

    /** 展示看视频领奖励的弹框 */
    void showRewardDialog(String key, int taskId, int id, int number,
                          String topContent, String content, String buttonText,
                          String coinNumber, String adCodeId, String adCodeId2);

    /** 展示金币翻倍的弹框 */
    void showCoinAd(String key, int taskId, int id, int number,
                    String topContent, String coinNumber, String money);

    /** 展示签到的日历 */
    void showSignDays(List<SignDayListBean> list);

    /** 展示签到完成 */
    void onSignInDone();

    /** 展示所有泡泡 */
    void showBubbles(BubbleListBean bubbleListBean);
}
