package com.app.yikeshijie.api;

import c.a.l;

import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.bean.AboutMineListVideoListBean;
import com.app.yikeshijie.bean.BubbleListBean;
import com.app.yikeshijie.bean.CommentManagementBean;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.FindListTitleBean;
import com.app.yikeshijie.bean.FollowFansBean;
import com.app.yikeshijie.bean.GetSmsCodeBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.GoldInfoBean;
import com.app.yikeshijie.bean.GoldTaskListBean;
import com.app.yikeshijie.bean.GuessBean;
import com.app.yikeshijie.bean.GuessYouLkeBean;
import com.app.yikeshijie.bean.LocalVideoStsBean;
import com.app.yikeshijie.bean.LoginPhoneBean;
import com.app.yikeshijie.bean.LoginWxBean;
import com.app.yikeshijie.bean.MessageInteractiveBean;
import com.app.yikeshijie.bean.MyGoldDetailDateBean;
import com.app.yikeshijie.bean.MyPublicationBean;
import com.app.yikeshijie.bean.PublicationThemeBean;
import com.app.yikeshijie.bean.ReportReasonBean;
import com.app.yikeshijie.bean.SearchListHistoryBean;
import com.app.yikeshijie.bean.SearchUserListBean;
import com.app.yikeshijie.bean.SignDayListBean;
import com.app.yikeshijie.bean.UserInfoBean;
import com.app.yikeshijie.bean.VersionUpdateBean;
import com.app.yikeshijie.bean.VideoDetailBean;
import com.app.yikeshijie.bean.WithDrawConfigBean;
import com.app.yikeshijie.bean.WithDrawHistoryBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <P>类别：网络请求ApiService接口</P>
 */
public interface ApiService {
    // ========== 认证（base）==========
    // 游客登录
    @POST("/base/guest_login")
    l<BaseBean<GuessBean>> guestLogin(@Body RequestBody body);

    // 手机号登录
    @POST("/base/login")
    l<BaseBean<LoginPhoneBean>> loginByPhone(@Body RequestBody body);

    // 微信登录
    @POST("/base/we_login")
    l<BaseBean<LoginWxBean>> loginByWechat(@Body RequestBody body);

    // 获取验证码
    @POST("/base/captcha/sms")
    l<BaseBean<GetSmsCodeBean>> getSmsCode(@Body RequestBody body);

    // 上传授权
    @POST("/base/sts")
    l<BaseBean<LocalVideoStsBean>> fetchUploadSts(@Body RequestBody body);

    // 版本检查
    @POST("/base/app_version")
    l<BaseBean<VersionUpdateBean>> checkAppVersion(@Body RequestBody body);

    // 注销账号
    @POST("/base/account_cancel")
    l<BaseBean<Object>> cancelAccount(@Body RequestBody body);

    // ========== 个人中心 ==========
    // 绑定手机号
    @POST("/customer/bind_phone")
    l<BaseBean<LoginWxBean>> bindPhone(@Body RequestBody body);

    // 个人中心
    @POST("/customer/info")
    l<BaseBean<UserInfoBean>> getUserInfo(@Body RequestBody body);

    // 关于我的 · 观看历史
    @POST("/customer/history")
    l<BaseBean<AboutMineListVideoListBean>> getHistory(@Body RequestBody body);

    // 历史记录删除
    @POST("/customer/history_delete")
    l<BaseBean<Object>> deleteHistory(@Body RequestBody body);

    // 关于我的 · 收藏
    @POST("/customer/favorite")
    l<BaseBean<AboutMineListVideoListBean>> getFavorites(@Body RequestBody body);

    // 上传设备 token
    @POST("/customer/upload_device_token")
    l<BaseBean<Object>> uploadDeviceToken(@Body RequestBody body);

    // 搜索历史
    @POST("/customer/search_keywords")
    l<BaseBean<SearchListHistoryBean>> getSearchHistory(@Body RequestBody body);

    // 搜索历史清空
    @POST("/customer/search_keywords_clear")
    l<BaseBean<Object>> clearSearchHistory(@Body RequestBody body);

    // 粉丝列表
    @POST("/customer/fans")
    l<BaseBean<FollowFansBean>> getFans(@Body RequestBody body);

    // 好友列表
    @POST("/customer/friend")
    l<BaseBean<FollowFansBean>> getFriends(@Body RequestBody body);

    // 关注
    @POST("/customer/follow")
    l<BaseBean<Object>> followUser(@Body RequestBody body);

    // 点赞
    @POST("/customer/like")
    l<BaseBean<Object>> likeVideo(@Body RequestBody body);

    // 修改头像
    @POST("/customer/update_head_img")
    l<BaseBean<Object>> updateHeadImg(@Body RequestBody body);

    // 修改 banner
    @POST("/customer/update_banner")
    l<BaseBean<Object>> updateBanner(@Body RequestBody body);

    // 修改邀请码
    @POST("/customer/update_invite_code")
    l<BaseBean<Object>> updateInviteCode(@Body RequestBody body);

    // 修改性别
    @POST("/customer/update_sex")
    l<BaseBean<Object>> updateSex(@Body RequestBody body);

    // 修改简介
    @POST("/customer/update_desc")
    l<BaseBean<Object>> updateDesc(@Body RequestBody body);

    // 反馈
    @POST("/site/feedback")
    l<BaseBean<Object>> submitFeedback(@Body RequestBody body);

    // 微信绑定
    @POST("/customer/bind_wechat")
    l<BaseBean<Object>> bindWechat(@Body RequestBody body);

    // ========== 金币与提现 ==========
    // 提现配置
    @POST("/customer/withdraw_config")
    l<BaseBean<WithDrawConfigBean>> getWithdrawConfig(@Body RequestBody body);

    // 提现记录
    @POST("/customer/withdrawal_list")
    l<BaseBean<WithDrawHistoryBean>> getWithdrawHistory(@Body RequestBody body);

    // 发起提现
    @POST("/customer/withdraw")
    l<BaseBean<Object>> withdraw(@Body RequestBody body);

    // 签到
    @POST("/customer/sign_in")
    l<BaseBean<GoldDoubleBean>> signIn(@Body RequestBody body);

    // 签到日历
    @POST("/customer/sign_in_day")
    l<BaseBean<List<SignDayListBean>>> getSignInDays(@Body RequestBody body);

    // 金币信息
    @POST("/customer/coin_info")
    l<BaseBean<GoldInfoBean>> getGoldInfo(@Body RequestBody body);

    // 福利任务列表
    @POST("/customer/task_list")
    l<BaseBean<GoldTaskListBean>> getTaskList(@Body RequestBody body);

    // 完成任务
    @POST("/customer/task_finish")
    l<BaseBean<GoldDoubleBean>> finishTask(@Body RequestBody body);

    // 完成邀请任务
    @POST("/customer/task_finish_invite")
    l<BaseBean<GoldDoubleBean>> finishInviteTask(@Body RequestBody body);

    // 打开 app
    @POST("/customer/open_app")
    l<BaseBean<ConfigBean>> openApp(@Body RequestBody body);

    // 视频爆金币一次
    @POST("/customer/play_video_one")
    l<BaseBean<GoldDoubleBean>> rewardPlayVideo(@Body RequestBody body);

    // 分享爆金币一次
    @POST("/customer/share_video")
    l<BaseBean<GoldDoubleBean>> shareVideo(@Body RequestBody body);

    // 单个金币翻倍
    @POST("/customer/coin_double")
    l<BaseBean<GoldDoubleBean>> doubleCoin(@Body RequestBody body);

    // 泡泡金币列表
    @POST("/coin/bubble")
    l<BaseBean<BubbleListBean>> getBubbles(@Body RequestBody body);

    // 收取金币
    @POST("/coin/pick")
    l<BaseBean<GoldDoubleBean>> pickCoin(@Body RequestBody body);

    // 金币明细
    @POST("/coin/list")
    l<BaseBean<MyGoldDetailDateBean>> getCoinList(@Body RequestBody body);

    // ========== 视频 ==========
    // 猜你喜欢
    @POST("/video/maybe_like")
    l<BaseBean<GuessYouLkeBean>> getGuessLikes(@Body RequestBody body);

    // 推荐视频
    @POST("/video/recommend")
    l<BaseBean<GuessYouLkeBean>> getRecommendVideos(@Body RequestBody body);

    // 分类列表
    @POST("/site/category")
    l<BaseBean<FindListTitleBean>> getCategories(@Body RequestBody body);

    // 视频列表
    @POST("/site/videoList")
    l<BaseBean<CommonVideoListBean>> getVideoList(@Body RequestBody body);

    // 搜索用户列表
    @POST("/site/customer_list")
    l<BaseBean<SearchUserListBean>> searchUsers(@Body RequestBody body);

    // 发布分类列表
    @POST("/video/category_list")
    l<BaseBean<PublicationThemeBean>> getVideoCategories(@Body RequestBody body);

    // 我的作品（customer）
    @POST("/customer/video_all")
    l<BaseBean<MyPublicationBean>> getAllVideos(@Body RequestBody body);

    // 个人作品列表
    @POST("/customer/video_published_list")
    l<BaseBean<MyPublicationBean>> getPublishedVideos(@Body RequestBody body);

    // 投稿
    @POST("/video/upload")
    l<BaseBean<Object>> uploadVideo(@Body RequestBody body);

    // 删除视频
    @POST("/video/delete")
    l<BaseBean<Object>> deleteVideo(@Body RequestBody body);

    // 个人中心 缓存视频库
    @POST(" /customer/cache")
    l<BaseBean<AboutMineListVideoListBean>> getCachedVideos(@Body RequestBody body);

    // 视频播放
    @POST("/video/play")
    l<BaseBean<Object>> playVideo(@Body RequestBody body);

    // ========== 评论 ==========
    // 评论列表
    @POST("/comment/list")
    l<BaseBean<CommentManagementBean>> getComments(@Body RequestBody body);

    // 评论回复
    @POST("/comment/reply")
    l<BaseBean<Object>> replyComment(@Body RequestBody body);

    // 评论点赞/踩
    @POST("/comment/up_down")
    l<BaseBean<Object>> voteComment(@Body RequestBody body);

    // 发评论
    @POST("/video/comment")
    l<BaseBean<Object>> commentVideo(@Body RequestBody body);

    // 评论举报
    @POST("/comment/report")
    l<BaseBean<Object>> reportComment(@Body RequestBody body);

    // 评论删除
    @POST("/comment/delete")
    l<BaseBean<Object>> deleteComment(@Body RequestBody body);

    // 举报原因
    @POST("/comment/report_reason_list")
    l<BaseBean<ReportReasonBean>> getReportReasons(@Body RequestBody body);

    // 视频详情
    @POST("/video/info")
    l<BaseBean<VideoDetailBean>> getVideoDetail(@Body RequestBody body);

    // 消息 · 评论
    @POST("/customer/comment_message")
    l<BaseBean<MessageInteractiveBean>> getCommentMessages(@Body RequestBody body);

    // 消息 · 通知
    @POST("/customer/notice_message")
    l<BaseBean<MessageInteractiveBean>> getNoticeMessages(@Body RequestBody body);

}
