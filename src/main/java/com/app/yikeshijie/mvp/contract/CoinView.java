package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.app.yikeshijie.bean.SignDayListBean;

import java.util.List;

/**
 * Coin and task screen. The result string, type and the two coin amounts recur across the coin,
 * upload and publish callbacks. Upload adds storage credentials, and publish adds the upload token
 * address, title and files.
 */
public interface CoinView extends IBaseView {

    /**
     * 展示登录结果
     * @param result 登录结果
     */
    void showLoginResult(String result, String code, String msg);

    /** 展示配置数据 */
    void showConfig(ConfigBean configBean);

    /** 展示任务列表 */
    void showTaskList(GoldTaskListBean taskListBean);

    /** 展示金币结果 */
    void showCoinResult(String result, int type, int fatherCoin, int grandpaCoin);

    /** 展示上传配置的结果 */
    void showUploadResult(String result, int type, int fatherCoin, int grandpaCoin,
                          String bucket, String key, String region,
                          String accessKeyId, String accessKeySecret, String token);

    /** 展示发布配置的结果 */
    void showPublishResult(String result, int type, int fatherCoin, int grandpaCoin,
                           String uploadTokenUrl, String title, String files);

    /** 展示签到的日历 */
    void showSignDays(List<SignDayListBean> list);

    /** 展示签到完成 */
    void onSignInDone();

    /** 展示所有泡泡 */
    void showBubbles(BubbleListBean bubbleListBean);
}
