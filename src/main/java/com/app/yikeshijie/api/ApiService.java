package com.app.yikeshijie.api;

import io.reactivex.Observable;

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
    Observable<BaseBean<GuessBean>> guestLogin(@Body RequestBody body);

    // 手机号登录
    @POST("/base/login")
    Observable<BaseBean<LoginPhoneBean>> loginByPhone(@Body RequestBody body);

    // 微信登录
    @POST("/base/we_login")
    Observable<BaseBean<LoginWxBean>> loginByWechat(@Body RequestBody body);

    // 获取验证码
    @POST("/base/captcha/sms")
    Observable<BaseBean<GetSmsCodeBean>> getSmsCode(@Body RequestBody body);

    // 上传授权
    @POST("/base/sts")
    Observable<BaseBean<LocalVideoStsBean>> fetchUploadSts(@Body RequestBody body);

    // 版本检查
    @POST("/base/app_version")
    Observable<BaseBean<VersionUpdateBean>> checkAppVersion(@Body RequestBody body);

    // 注销账号
    @POST("/base/account_cancel")
    Observable<BaseBean<Object>> cancelAccount(@Body RequestBody body);

    // ========== 个人中心 ==========
    // 绑定手机号
    @POST("/customer/bind_phone")
    Observable<BaseBean<LoginWxBean>> bindPhone(@Body RequestBody body);

    // 个人中心
    @POST("/customer/info")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Body RequestBody body);

    // 关于我的 · 观看历史
    @POST("/customer/history")
    Observable<BaseBean<AboutMineListVideoListBean>> getHistory(@Body RequestBody body);

    // 历史记录删除
    @POST("/customer/history_delete")
    Observable<BaseBean<Object>> deleteHistory(@Body RequestBody body);

    // 关于我的 · 收藏
    @POST("/customer/favorite")
    Observable<BaseBean<AboutMineListVideoListBean>> getFavorites(@Body RequestBody body);

    // 上传设备 token
    @POST("/customer/upload_device_token")
    Observable<BaseBean<Object>> uploadDeviceToken(@Body RequestBody body);

    // 搜索历史
    @POST("/customer/search_keywords")
    Observable<BaseBean<SearchListHistoryBean>> getSearchHistory(@Body RequestBody body);

    // 搜索历史清空
    @POST("/customer/search_keywords_clear")
    Observable<BaseBean<Object>> clearSearchHistory(@Body RequestBody body);

    // 粉丝列表
    @POST("/customer/fans")
    Observable<BaseBean<FollowFansBean>> getFans(@Body RequestBody body);

    // 好友列表
    @POST("/customer/friend")
    Observable<BaseBean<FollowFansBean>> getFriends(@Body RequestBody body);

    // 关注
    @POST("/customer/follow")
    Observable<BaseBean<Object>> followUser(@Body RequestBody body);

    // 点赞
    @POST("/customer/like")
    Observable<BaseBean<Object>> likeVideo(@Body RequestBody body);

    // 修改头像
    @POST("/customer/update_head_img")
    Observable<BaseBean<Object>> updateHeadImg(@Body RequestBody body);

    // 修改 banner
    @POST("/customer/update_banner")
    Observable<BaseBean<Object>> updateBanner(@Body RequestBody body);

    // 修改邀请码
    @POST("/customer/update_invite_code")
    Observable<BaseBean<Object>> updateInviteCode(@Body RequestBody body);

    // 修改性别
    @POST("/customer/update_sex")
    Observable<BaseBean<Object>> updateSex(@Body RequestBody body);

    // 修改简介
    @POST("/customer/update_desc")
    Observable<BaseBean<Object>> updateDesc(@Body RequestBody body);

    // 反馈
    @POST("/site/feedback")
    Observable<BaseBean<Object>> submitFeedback(@Body RequestBody body);

    // 微信绑定
    @POST("/customer/bind_wechat")
    Observable<BaseBean<Object>> bindWechat(@Body RequestBody body);

    // ========== 金币与提现 ==========
    // 提现配置
    @POST("/customer/withdraw_config")
    Observable<BaseBean<WithDrawConfigBean>> getWithdrawConfig(@Body RequestBody body);

    // 提现记录
    @POST("/customer/withdrawal_list")
    Observable<BaseBean<WithDrawHistoryBean>> getWithdrawHistory(@Body RequestBody body);

    // 发起提现
    @POST("/customer/withdraw")
    Observable<BaseBean<Object>> withdraw(@Body RequestBody body);

    // 签到
    @POST("/customer/sign_in")
    Observable<BaseBean<GoldDoubleBean>> signIn(@Body RequestBody body);

    // 签到日历
    @POST("/customer/sign_in_day")
    Observable<BaseBean<List<SignDayListBean>>> getSignInDays(@Body RequestBody body);

    // 金币信息
    @POST("/customer/coin_info")
    Observable<BaseBean<GoldInfoBean>> getGoldInfo(@Body RequestBody body);

    // 福利任务列表
    @POST("/customer/task_list")
    Observable<BaseBean<GoldTaskListBean>> getTaskList(@Body RequestBody body);

    // 完成任务
    @POST("/customer/task_finish")
    Observable<BaseBean<GoldDoubleBean>> finishTask(@Body RequestBody body);

    // 完成邀请任务
    @POST("/customer/task_finish_invite")
    Observable<BaseBean<GoldDoubleBean>> finishInviteTask(@Body RequestBody body);

    // 打开 app
    @POST("/customer/open_app")
    Observable<BaseBean<ConfigBean>> openApp(@Body RequestBody body);

    // 视频爆金币一次
    @POST("/customer/play_video_one")
    Observable<BaseBean<GoldDoubleBean>> rewardPlayVideo(@Body RequestBody body);

    // 分享爆金币一次
    @POST("/customer/share_video")
    Observable<BaseBean<GoldDoubleBean>> shareVideo(@Body RequestBody body);

    // 单个金币翻倍
    @POST("/customer/coin_double")
    Observable<BaseBean<GoldDoubleBean>> doubleCoin(@Body RequestBody body);

    // 泡泡金币列表
    @POST("/coin/bubble")
    Observable<BaseBean<BubbleListBean>> getBubbles(@Body RequestBody body);

    // 收取金币
    @POST("/coin/pick")
    Observable<BaseBean<GoldDoubleBean>> pickCoin(@Body RequestBody body);

    // 金币明细
    @POST("/coin/list")
    Observable<BaseBean<MyGoldDetailDateBean>> getCoinList(@Body RequestBody body);

    // ========== 视频 ==========
    // 猜你喜欢
    @POST("/video/maybe_like")
    Observable<BaseBean<GuessYouLkeBean>> getGuessLikes(@Body RequestBody body);

    // 推荐视频
    @POST("/video/recommend")
    Observable<BaseBean<GuessYouLkeBean>> getRecommendVideos(@Body RequestBody body);

    // 分类列表
    @POST("/site/category")
    Observable<BaseBean<FindListTitleBean>> getCategories(@Body RequestBody body);

    // 视频列表
    @POST("/site/videoList")
    Observable<BaseBean<CommonVideoListBean>> getVideoList(@Body RequestBody body);

    // 搜索用户列表
    @POST("/site/customer_list")
    Observable<BaseBean<SearchUserListBean>> searchUsers(@Body RequestBody body);

    // 发布分类列表
    @POST("/video/category_list")
    Observable<BaseBean<PublicationThemeBean>> getVideoCategories(@Body RequestBody body);

    // 我的作品（customer）
    @POST("/customer/video_all")
    Observable<BaseBean<MyPublicationBean>> getAllVideos(@Body RequestBody body);

    // 个人作品列表
    @POST("/customer/video_published_list")
    Observable<BaseBean<MyPublicationBean>> getPublishedVideos(@Body RequestBody body);

    // 投稿
    @POST("/video/upload")
    Observable<BaseBean<Object>> uploadVideo(@Body RequestBody body);

    // 删除视频
    @POST("/video/delete")
    Observable<BaseBean<Object>> deleteVideo(@Body RequestBody body);

    // 个人中心 缓存视频库
    @POST(" /customer/cache")
    Observable<BaseBean<AboutMineListVideoListBean>> getCachedVideos(@Body RequestBody body);

    // 视频播放
    @POST("/video/play")
    Observable<BaseBean<Object>> playVideo(@Body RequestBody body);

    // ========== 评论 ==========
    // 评论列表
    @POST("/comment/list")
    Observable<BaseBean<CommentManagementBean>> getComments(@Body RequestBody body);

    // 评论回复
    @POST("/comment/reply")
    Observable<BaseBean<Object>> replyComment(@Body RequestBody body);

    // 评论点赞/踩
    @POST("/comment/up_down")
    Observable<BaseBean<Object>> voteComment(@Body RequestBody body);

    // 发评论
    @POST("/video/comment")
    Observable<BaseBean<Object>> commentVideo(@Body RequestBody body);

    // 评论举报
    @POST("/comment/report")
    Observable<BaseBean<Object>> reportComment(@Body RequestBody body);

    // 评论删除
    @POST("/comment/delete")
    Observable<BaseBean<Object>> deleteComment(@Body RequestBody body);

    // 举报原因
    @POST("/comment/report_reason_list")
    Observable<BaseBean<ReportReasonBean>> getReportReasons(@Body RequestBody body);

    // 视频详情
    @POST("/video/info")
    Observable<BaseBean<VideoDetailBean>> getVideoDetail(@Body RequestBody body);

    // 消息 · 评论
    @POST("/customer/comment_message")
    Observable<BaseBean<MessageInteractiveBean>> getCommentMessages(@Body RequestBody body);

    // 消息 · 通知
    @POST("/customer/notice_message")
    Observable<BaseBean<MessageInteractiveBean>> getNoticeMessages(@Body RequestBody body);

}
