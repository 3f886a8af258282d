/*
 * Robolectric screen tests that drive activities through their views, then check the recorded
 * requests, toasts, stored session and started screens. show() opens an activity and keeps it in
 * screen, which type, tap, text and list all act on. So show(), or a direct assignment to screen,
 * must come before those helpers. Default server replies can be replaced per path with
 * server.setReply before a screen opens. Each recorded request is compared as its path, a space,
 * then its JSON body.
 */
package com.app.yikeshijie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.mvp.ui.activity.FillInInviteCodeActivity;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.PushH5WebActivity;
import com.app.yikeshijie.mvp.ui.activity.WithDrawMoneyActivity;
import com.app.yikeshijie.mvp.ui.activity.gold.MyGoldActivity;
import com.app.yikeshijie.mvp.ui.activity.publish.MyPublicationActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.ChangeNickActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.FeedbackActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.SettingActivity;
import com.app.yikeshijie.mvp.ui.activity.user.LookVideoHistoryActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MessageActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MyCacheVideoListActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MyLikeVideoListActivity;
import com.app.yikeshijie.mvp.ui.activity.user.PersonalPageActivity;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.wxapi.WXEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity the helpers act on; each show() call and each direct open() assignment replaces
     * it.
     */
    private Activity screen;

    private <T extends Activity> T show(Class<T> type) {
        T opened = open(type);
        screen = opened;
        return opened;
    }

    /**
     * The view with that id must be a TextView or a subclass such as EditText, or the cast throws
     * ClassCastException.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once; idle() then drains work posted to the main looper,
     * such as request results, before the caller asserts.
     */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Item counts are read from the adapter, not from laid-out children.
     */
    private RecyclerView.Adapter<?> list(int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    @Test
    public void phoneLoginAsksACodeAndStoresTheSession() {
        show(LoginInWxActivity.class);
        // The third-party login button only raises a toast saying the client app is not installed.
        tap(R.id.tv_wx_login);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Login with an empty phone and code is refused with a toast.
        tap(R.id.tv_login);
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000000");
        tap(R.id.tv_get_code);
        // The code request posts the phone with type "login"; the "/base/captcha" filter also
        // matches the longer "/base/captcha/sms" path.
        assertEquals("/base/captcha/sms {\"phone\":\"13800000000\",\"type\":\"login\"}", requests("/base/captcha").get(0));
        type(R.id.et_code, "1234");
        tap(R.id.tv_login);
        // A successful login stores the token from the reply in AppStore and closes the screen.
        assertTrue(AppStore.isLoggedIn(app));
        assertEquals("user-token-1001", AppStore.getUserToken(app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatAuthorisationLogsInThenBinds() {
        // Each auth response is delivered by opening a fresh WXEntryActivity and calling onResp on
        // it. The first response, while logged out, logs in with the code and also closes the
        // login screen that is already open.
        LoginInWxActivity login = show(LoginInWxActivity.class);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        open(WXEntryActivity.class).onResp(auth);
        assertEquals("/base/we_login {\"code\":\"wx-code\"}", requests("/base/we_login").get(0));
        assertEquals("wx-token-1001", AppStore.getUserToken(app));
        assertTrue(login.isFinishing());
        // listen() comes before the second response so its event is captured. The same code, sent
        // while logged in, makes one bind request, followed by an event with code 1.
        listen();
        open(WXEntryActivity.class).onResp(auth);
        assertEquals(1, requests("/customer/bind_wechat").size());
        assertEquals(1, (int) events.codes.get(0));
    }

    @Test
    public void cancelledShareSendsNothingAndASharedVideoClaimsItsReward() {
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        // The video id after the colon in the transaction becomes video_id 101 in the reward
        // request.
        share.transaction = "share_video:101";
        // A cancelled share shows a toast, sends no request at all and still finishes the entry
        // screen.
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = open(WXEntryActivity.class);
        entry.onResp(share);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
        assertTrue(entry.isFinishing());
        // The same response object, switched to ERR_OK and given to a new entry, claims the share
        // reward and shows a toast.
        share.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXEntryActivity.class).onResp(share);
        assertEquals("/customer/share_video {\"video_id\":101}", server.requests().get(0));
        assertEquals("恭喜获得50金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawPostsTheChosenAmountAndReloadsTheBalance() {
        show(WithDrawMoneyActivity.class);
        // A balance of 1200 must show with a money estimate of 0.12; both fields are joined with a
        // space so one assertion checks them.
        assertEquals("1200 约0.12元", text(R.id.tv_gold_balance) + " " + text(R.id.tv_gold_money));
        assertEquals(3, list(R.id.rv_gold_list).getItemCount());
        // Withdrawing before any option is chosen is refused with a toast.
        tap(R.id.tv_withdraw);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) screen.findViewById(R.id.rv_gold_list)).getChildAt(1).performClick();
        // The second option was tapped, and the request must carry config_id 2.
        tap(R.id.tv_withdraw);
        assertEquals("/customer/withdraw {\"config_id\":2}", requests("/customer/withdraw ").get(0));
        // coin_info is requested twice, once when the screen opens and again after the withdrawal,
        // so the balance is reloaded.
        assertEquals(2, requests("/customer/coin_info").size());
    }

    @Test
    public void myGoldShowsTheBalanceAndRecords() {
        show(MyGoldActivity.class);
        assertEquals("1200", text(R.id.tv_gold_balance));
        assertEquals(2, list(R.id.rv_gold_list).getItemCount());
    }

    @Test
    public void oneFieldFormsRefuseEmptyTextAndPostTheirText() {
        // The invite-code and feedback forms share the et_input and tv_submit ids. Empty text is
        // refused with a toast; typed text is posted, and the form then closes.
        show(FillInInviteCodeActivity.class);
        tap(R.id.tv_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_input, "ABC123");
        tap(R.id.tv_submit);
        assertEquals("/customer/update_invite_code {\"invite_code\":\"ABC123\"}", requests("/customer/update_invite_code").get(0));
        assertTrue(screen.isFinishing());
        // show() replaces screen, so from here the helpers act on the feedback form.
        show(FeedbackActivity.class);
        type(R.id.et_input, "很好用");
        tap(R.id.tv_submit);
        assertEquals("/site/feedback {\"content\":\"很好用\"}", requests("/site/feedback").get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeNickShowsTheNameAndReloadsTheProfile() {
        Bundle bundle = new Bundle();
        bundle.putString("nick", "小明");
        // The current nickname comes in a Bundle stored under the extra key "nick", whose string
        // is also keyed "nick", and it fills the input.
        screen = open(ChangeNickActivity.class, new Intent(app, ChangeNickActivity.class).putExtra("nick", bundle));
        assertEquals("小明", text(R.id.et_input));
        listen();
        type(R.id.et_input, "大明");
        tap(R.id.tv_submit);
        assertEquals("/customer/update_desc {\"customer_nickname\":\"大明\"}", requests("/customer/update_desc").get(0));
        // The profile update is followed by an event with code 1.
        assertEquals(1, (int) events.codes.get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoListsShowTheirVideosOpenThemOrShowTheEmptyState() {
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", 1002);
        // customer_id 1002 from the page bundle is sent as the filter for the published list, and
        // tv_action must be hidden on this page.
        screen = open(PersonalPageActivity.class, new Intent(app, PersonalPageActivity.class).putExtra("PersonalPageActivity", bundle));
        assertEquals("/customer/video_published_list {\"customer_id\":1002}", requests("/customer/video_published_list").get(0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_action).getVisibility());
        ((RecyclerView) screen.findViewById(R.id.rv_videos)).getChildAt(1).performClick();
        // Tapping the second video starts the detail screen with id 201 in its
        // "VideoDetailActivity" bundle.
        assertEquals(201, shadowOf(app).getNextStartedActivity().getBundleExtra("VideoDetailActivity").getInt("id"));
        // The three list screens open in turn and each must show three videos. After the loop,
        // screen is LookVideoHistoryActivity, which the next tap acts on.
        for (Class<? extends Activity> type : new Class[]{MyLikeVideoListActivity.class, MyCacheVideoListActivity.class, LookVideoHistoryActivity.class}) {
            show(type);
            assertEquals(3, list(R.id.rv_videos).getItemCount());
        }
        // On the history screen, tv_action sends one delete request and the empty view then shows.
        tap(R.id.tv_action);
        assertEquals(1, requests("/customer/history_delete").size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        // Replacing the first favorites page with an empty list before the screen opens makes it
        // show its empty state.
        server.setReply("/customer/favorite?page=1", 200, "ok", JsonParser.parseString("{\"list\":[]}"));
        show(MyLikeVideoListActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void deletingTheLastPublicationShowsTheEmptyState() {
        // A one-item reply makes this publication the last one. A long press opens a confirm
        // dialog, and its positive button deletes the item.
        server.setReply("/customer/video_all?page=1", 200, "ok", JsonParser.parseString("{\"list\":[{\"id\":101}]}"));
        show(MyPublicationActivity.class);
        ((RecyclerView) screen.findViewById(R.id.rv_videos)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() lets the delete reply arrive; the adapter then has no items and the empty view
        // shows.
        idle();
        assertEquals("/video/delete {\"id\":101}", requests("/video/delete").get(0));
        assertEquals(0, list(R.id.rv_videos).getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void messagesShowCommentsThenNotices() {
        show(MessageActivity.class);
        // The message screen opens on comments with one item; switching to the notices tab sends
        // one notices request.
        assertEquals(1, list(R.id.rv_messages).getItemCount());
        tap(R.id.tv_tab_notices);
        assertEquals(1, requests("/customer/notice_message").size());
    }

    @Test
    public void settingsOpenTheProtocolsAndCancellationLogsInAsGuest() {
        // The test starts from a stored login, token-1 for user 1001, so the guest token read
        // later shows the session was replaced.
        AppStore.saveLoginState(app, "token-1", 1001);
        show(SettingActivity.class);
        tap(R.id.tv_user_agreement);
        // The user agreement link opens in PushH5WebActivity.
        assertEquals(PushH5WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.tv_cancel_account);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, requests("/base/account_cancel").size());
        assertEquals("guest-token", AppStore.getUserToken(app));
        // After the cancellation is confirmed, the login screen is the next screen started.
        assertEquals(LoginInWxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
