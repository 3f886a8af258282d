/*
 * Robolectric tests for the profile tab, as a logged-in user and as a guest. openProfile saves a
 * login when asked, opens MainActivity and switches to the Mine tab. It stores the tab's root view
 * in the tab field, which the text, tap and assertOpens helpers read. So openProfile must run
 * before any of them. The tests check the account details shown, the screen each row opens, the
 * gate that sends guests to login, and the reloads on refresh and events.
 */
package com.app.yikeshijie;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.MainActivity;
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
import com.app.yikeshijie.mvp.ui.fragment.MineFragment;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTabTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private View tab;

    private MineFragment openProfile(boolean loggedIn) {
        AppStore.markNotFirstOpen(app);
        if (loggedIn) {
            // The user id 1001 saved here is the customer_id that the avatar later passes to the
            // personal page.
            AppStore.saveLoginState(app, "token-1", 1001);
        }
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.radBtnMine).performClick();
        idle();
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        tab = mine.getView();
        return mine;
    }

    private TextView text(int id) {
        return tab.findViewById(id);
    }

    private Intent tap(int id) {
        tab.findViewById(id).performClick();
        idle();
        // Returns the next started activity after the click and the looper run, or null when the
        // click started none.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(int id, Class<?> screen) {
        assertEquals(screen.getName(), tap(id).getComponent().getClassName());
    }

    @Test
    public void loggedInUserShowsTheAccountAndItsRows() {
        openProfile(true);
        assertEquals("小明", text(R.id.tvUserName).getText().toString());
        // Text size in pixels divided by scaledDensity gives sp: 25 for a logged-in name and 20
        // for a guest's.
        assertEquals(25f, text(R.id.tvUserName).getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals("邀请码: ABC123", text(R.id.tvInviteCode).getText().toString());
        assertEquals("0.12 1200", text(R.id.tv_now_balance).getText() + " " + text(R.id.tv_now_gold).getText());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.is_bind_wx).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        // A Glide target tag on the avatar shows that an image load was started for it.
        assertNotNull(tab.findViewById(R.id.ivPhoto).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        Intent nick = tap(R.id.iv_change_nick);
        // The nickname screen gets the current name in a bundle under "nick". The avatar opens the
        // personal page with the saved user id.
        assertEquals("小明", nick.getBundleExtra("nick").getString("nick"));
        assertEquals(1001, tap(R.id.ivPhoto).getBundleExtra("PersonalPageActivity").getInt("customer_id"));
        assertOpens(R.id.mine_history, LookVideoHistoryActivity.class);
        assertOpens(R.id.mine_like, MyLikeVideoListActivity.class);
        assertOpens(R.id.mine_email, MessageActivity.class);
        assertOpens(R.id.mine_contribute, MyPublicationActivity.class);
        assertOpens(R.id.mine_download, MyCacheVideoListActivity.class);
        assertOpens(R.id.mine_setting, SettingActivity.class);
        assertOpens(R.id.mine_feedback, FeedbackActivity.class);
        assertOpens(R.id.ll_now_balance, WithDrawMoneyActivity.class);
        assertOpens(R.id.ll_gold, MyGoldActivity.class);
        tap(R.id.is_bind_wx);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Copying the invite code shows a toast and puts the bare code, without its label, on the
        // clipboard.
        tap(R.id.ivCopyInviteCode);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyAvatarIsNotLoaded() {
        // With an empty headerImg, no Glide load is started and the tag stays unset.
        server.setReply("/customer/info", 200, "ok", JsonParser.parseString("{\"customerNickname\":\"小明\",\"headerImg\":\"\"}"));
        openProfile(true);
        assertNull(tab.findViewById(R.id.ivPhoto).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void guestShowsTheGuestNameAndGatedRowsAskForALogin() {
        MineFragment mine = openProfile(false);
        assertEquals("游客用户_小明", text(R.id.tvUserName).getText().toString());
        assertEquals(20f, text(R.id.tvUserName).getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals("提现秒到账", text(R.id.tvInviteCode).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.iv_change_nick).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        // Each gated row, including the avatar and the login button, opens the WeChat login screen
        // for a guest.
        for (int row : new int[]{R.id.mine_history, R.id.mine_like, R.id.mine_email, R.id.ivPhoto, R.id.tv_login}) {
            assertOpens(row, LoginInWxActivity.class);
        }
        // The cash-redeem row shows a child dialog tagged "efu"; its button dismisses it.
        tap(R.id.mine_cash_redeem);
        DialogFragment redeem = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("efu");
        redeem.getView().findViewById(R.id.tv_know).performClick();
        idle();
        assertFalse(redeem.isAdded());
    }

    @Test
    public void refreshAndEventOneReloadTheUser() {
        MineFragment mine = openProfile(true);
        // Three info requests in total are expected once the pull refresh and events 1 and 2 have
        // run, and the name is still shown afterwards.
        mine.onRefresh(null);
        EventBusUtil.post(new BaseEventBean<>(1));
        EventBusUtil.post(new BaseEventBean<>(2));
        assertEquals(3, requests("/customer/info").size());
        assertTrue(text(R.id.tvUserName).isShown());
    }
}
