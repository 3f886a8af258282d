/*
 * Tests that each api2 method listed in MAP sends its expected path and body to the ApiStubServer,
 * and that replies reach the callbacks. record wraps recorder in an HttpCallback, and recorder
 * appends a line to results for each subscribe, success and error callback. Tests compare the
 * server's request log and these lines. setReply and dropRequests change how the server answers.
 */
package com.app.yikeshijie;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.api2.GoldApi;
import com.app.yikeshijie.api2.UserApi;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.RequestCallback;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiLayerTest extends AppTest {
    /** Each api2 method and the path it must reach (api-map.md). */
    private static final String MAP = "CommonApi.uploadDeviceToken /customer/upload_device_token,CommonApi.checkVersionUpdate /base/app_version,"
            + "CommonApi.getLocalVideoSts /base/sts,CommonApi.loginWx /base/we_login,CommonApi.cancelAccount /base/account_cancel,"
            + "CommonApi.submitFeedback /site/feedback,CommonApi.getConfig /customer/open_app,CommonApi.shareVideo /customer/share_video,"
            + "CommonApi.doubleCoin /customer/coin_double,CommonApi.rewardPlayVideo /customer/play_video_one,"
            + "CommonApi.commentVideo /video/comment,CommonApi.getSmsCode /base/captcha/sms,CommonApi.guestLogin /base/guest_login,"
            + "CommonApi.getUserInfo /customer/info,GoldApi.getBubbleList /coin/bubble,GoldApi.pickCoin /coin/pick,"
            + "GoldApi.finishTask /customer/task_finish,GoldApi.finishInviteTask /customer/task_finish_invite,"
            + "GoldApi.signIn /customer/sign_in,GoldApi.getSignDayList /customer/sign_in_day,GoldApi.getGoldTaskList /customer/task_list,"
            + "UserApi.withdraw /customer/withdraw,UserApi.getWithdrawHistory /customer/withdrawal_list,UserApi.loginByPhone /base/login,"
            + "UserApi.uploadVideo /video/upload,UserApi.updateSex /customer/update_sex,UserApi.getMyPublications /customer/video_all,"
            + "UserApi.updateInviteCode /customer/update_invite_code,UserApi.getPublicationList /customer/video_published_list,"
            + "UserApi.getWithdrawConfig /customer/withdraw_config,UserApi.getGoldDetailByDate /coin/list,UserApi.bindPhone /customer/bind_phone,"
            + "UserApi.bindWechat /customer/bind_wechat,UserApi.getGoldInfo /customer/coin_info,UserApi.getCommentMessages /customer/comment_message,"
            + "UserApi.getFollowFans /customer/fans,UserApi.getFriends /customer/friend,UserApi.getNoticeMessages /customer/notice_message,"
            + "UserApi.updateHeadImg /customer/update_head_img,UserApi.deleteHistory /customer/history_delete,UserApi.updateBanner /customer/update_banner,"
            + "UserApi.updateDesc /customer/update_desc,VideoApi.deleteVideo /video/delete,VideoApi.getCommonVideoList /site/videoList,"
            + "VideoApi.reportComment /comment/report,VideoApi.deleteComment /comment/delete,VideoApi.getVideoDetail /video/info,"
            + "VideoApi.likeVideo /customer/like,VideoApi.getGuessYouLike /video/maybe_like,VideoApi.playVideo /video/play,"
            + "VideoApi.getRecommendVideos /video/recommend,VideoApi.clearSearchHistory /customer/search_keywords_clear,"
            + "VideoApi.getFindListTitle /site/category,VideoApi.getPublicationTheme /video/category_list,VideoApi.voteComment /comment/up_down,"
            + "VideoApi.getCommentManagement /comment/list,VideoApi.replyComment /comment/reply,VideoApi.followUser /customer/follow,"
            + "VideoApi.getHistory /customer/history,VideoApi.getFavorites /customer/favorite,"
            + "VideoApi.getCachedVideos /customer/cache,VideoApi.getReportReason /comment/report_reason_list,"
            + "VideoApi.searchUser /site/customer_list,VideoApi.getSearchHistory /customer/search_keywords";

    /**
     * Holds callback lines in arrival order across all calls in one test, so index 0 is the first
     * call's subscribe line.
     */
    private final List<String> results = new ArrayList<>();

    private <T> HttpCallback<T> record() {
        return new HttpCallback<>(recorder());
    }

    private <T> RequestCallback<T> recorder() {
        return new RequestCallback<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                results.add("subscribed");
            }

            @Override
            public void onSuccess(int code, T data, String msg) {
                results.add("success " + code + " " + data);
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error " + code + " " + msg);
            }
        };
    }

    @Test
    public void everyApiMethodReachesItsEndpointWithItsParams() throws Exception {
        Map<String, Object> params = Collections.singletonMap("id", 7);
        for (String entry : MAP.split(",")) {
            // Splitting on a dot or a space turns "CommonApi.loginWx /base/we_login" into its
            // class, method and path.
            String[] parts = entry.split("[. ]");
            Class<?> api = Class.forName("com.app.yikeshijie.api2." + parts[0]);
            for (Method method : api.getMethods()) {
                // Only public methods declared by the class itself are tried, so inherited methods
                // with the same name are skipped. Every matching overload is called.
                if (!method.getName().equals(parts[1]) || method.getDeclaringClass() != api) {
                    continue;
                }
                server.clearReplies();
                Object target = api.getDeclaredConstructor().newInstance();
                // Methods with three parameters are called with a type, a phone number and the
                // callback. All others get the shared params map {id: 7}.
                if (method.getParameterCount() == 3) {
                    method.invoke(target, "login", "13800000000", record());
                } else {
                    method.invoke(target, params, record());
                }
                // The expected body depends on the method name: getSmsCode's two arguments come
                // back as a JSON object with phone and type, and every other method echoes the
                // params map.
                String sent = parts[1].equals("getSmsCode") ? "{\"phone\":\"13800000000\",\"type\":\"login\"}" : "{\"id\":7}";
                // A request is logged as its path, a space and its JSON body. The map entry serves
                // as the failure message.
                assertEquals(entry, parts[2] + " " + sent, server.requests().get(0));
            }
        }
        // Fails if any call reported an error, or a success with a code other than 200.
        assertTrue(results.stream().allMatch(r -> r.equals("subscribed") || r.startsWith("success 200")));
    }

    @Test
    public void errorReplyAndNetworkFailureReachOnError() {
        // Sets a reply with code 500 and JSON null data.
        server.setReply("/customer/info", 500, "服务器繁忙", JsonNull.INSTANCE);
        new CommonApi().getUserInfo(new HashMap<>(), record());
        // Index 1 is used because index 0 holds the call's "subscribed" line.
        assertEquals("error 500 服务器繁忙", results.get(1));
        // Given the application as context, the HttpCallback also shows the server's message as a
        // toast.
        new CommonApi().getUserInfo(new HashMap<>(), new HttpCallback<>(RuntimeEnvironment.getApplication(), recorder()));
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // With requests to this path dropped, the call fails at the network level, and that
        // failure is reported with code -1.
        server.dropRequests("/site/category");
        new VideoApi().getFindListTitle(new HashMap<>(), record());
        assertTrue(results.get(results.size() - 1).startsWith("error -1"));
    }

    @Test
    public void kickedOutReplyPostsEventEight() {
        // listen registers the event recorder before the call, so the posted event is seen.
        List<Integer> codes = listen();
        server.setReply("/customer/info", HttpCallback.CODE_KICKED_OUT, "已在其他设备登录", JsonNull.INSTANCE);
        new UserApi().getUserInfo(new HashMap<>(), record());
        // A kicked-out reply posts exactly one event, code 8, and still reaches onError with the
        // reply's code 4001 and its message.
        assertEquals(Collections.singletonList(8), codes);
        assertEquals("error 4001 已在其他设备登录", results.get(1));
    }
}
