/*
 * Robolectric tests of MainActivity start-up and navigation: the first-open privacy dialog, the
 * version check and forced update, the notification guide and sign-in tip, the treasure-box claim,
 * config reload on login, the device-token upload, tab switching by clicks and events, review
 * mode, and the back key. Tests control start-up through two saved values: the first-open flag,
 * which openAgain clears, and a cached config JSON, which withConfig writes before the activity
 * opens. Its showTipType picks which start-up tip shows, and signId supplies the id sent by the
 * sign-in tip.
 */
package com.app.yikeshijie;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.mvp.ui.activity.MainActivity;
import com.app.yikeshijie.mvp.ui.activity.PushH5WebActivity;
import com.app.yikeshijie.mvp.ui.fragment.GoldCoinsFragment;
import com.app.yikeshijie.mvp.ui.fragment.mainlist.FindFragment;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.LiveEventBus;
import com.app.yikeshijie.util.SpUtil;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * Config template with one %d for showTipType; review mode is off, and it carries a sign id of
     * 3, a coin count and the two protocol URLs.
     */
    private static final String CONFIG = "{\"show\":false,\"showTipType\":%d,\"signId\":3,\"coinInfo\":{\"myCoinNumber\":\"1200\"},"
            + "\"protocol\":{\"customerProtocol\":\"https://p.example/user\",\"privateProtocol\":\"https://p.example/privacy\"}}";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the first-open flag before opening, so no privacy dialog blocks the screen.
     */
    private MainActivity openAgain() {
        AppStore.markNotFirstOpen(app);
        return open(MainActivity.class);
    }

    private void withConfig(int tipType) {
        // The config must be stored before the activity opens, since the start-up tips are chosen
        // from it.
        SpUtil.put(app, "config_info", String.format(CONFIG, tipType));
    }

    private TextView shown(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsTabsAndCategories() {
        MainActivity activity = openAgain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mRadioGroupMain).getVisibility());
        LinearLayout tabs = activity.findViewById(R.id.ll_find_tabs);
        // The home tab builds one tab view per category, four in the default reply.
        assertEquals(4, tabs.getChildCount());
        assertEquals("热播剧", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void firstOpenPrivacyDialogLinksAndAgree() {
        withConfig(0);
        AppStore.saveLoginState(app, "token-1", 1001);
        MainActivity activity = open(MainActivity.class);
        // The activity has not been opened before, so the privacy dialog is shown under the tag
        // "first".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("first");
        TextView content = dialog.getView().findViewById(R.id.txt_privacy_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The second link in the privacy text opens the web screen with the privateProtocol value
        // from the config.
        links[1].onClick(content);
        Intent page = nextStarted();
        assertEquals(PushH5WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://p.example/privacy", page.getBundleExtra("PushH5WebActivity").getString("h5_url"));
        // Until the user agrees, neither the version check nor the device-token upload is sent.
        assertTrue(requests("/base/app_version").isEmpty());
        assertTrue(requests("/customer/upload_device_token").isEmpty());
        // Agreeing clears the first-open flag, sends both requests once and removes the dialog.
        dialog.getView().findViewById(R.id.txt_agree).performClick();
        idle();
        assertFalse(AppStore.isFirstOpen(app));
        assertEquals(1, requests("/base/app_version").size());
        assertEquals(1, requests("/customer/upload_device_token").size());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void disagreeExitsAndLaterOpensSkipTheDialog() {
        MainActivity activity = open(MainActivity.class);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("first");
        // Declining finishes the activity. The flag is cleared on the next open, and no dialog is
        // added then.
        dialog.getView().findViewById(R.id.txt_not_agree).performClick();
        assertTrue(activity.isFinishing());
        assertNull(openAgain().getSupportFragmentManager().findFragmentByTag("first"));
    }

    @Test
    public void forcedUpdateFetchesTheApkAndHandsItToTheInstaller() {
        server.setReply("/base/app_version", 200, "ok", JsonParser.parseString("{\"newVersion\":true,\"noticeFlag\":1,"
                + "\"forceUpdate\":1,\"content\":\"修复问题\",\"url\":\"" + server.baseUrl() + "download/update.apk\"}"));
        // Storage permission is granted up front, so the update click goes straight to the
        // install-permission check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openAgain();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", shown(R.id.tv_update_content).getText().toString());
        // A forced update makes the dialog non-cancelable and hides its cancel button.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, shown(R.id.tv_cancel).getVisibility());
        shown(R.id.tv_update).performClick();
        // Installs from unknown sources are not yet allowed, so the first click opens that
        // settings screen.
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Once the permission is allowed and the settings screen returns OK, the activity starts
        // the installer with a VIEW intent for the APK type.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void versionErrorGoesOnToTheNotificationGuideWhichLeadsToTheSignTip() {
        // A failed version check does not stop start-up: with notifications disabled and tip type
        // 2, the notification guide comes next.
        server.setReply("/base/app_version", 500, "失败", JsonNull.INSTANCE);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        withConfig(2);
        openAgain();
        shown(R.id.tv_open).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        // Leaving the guide shows the sign-in tip. Its action posts the config's signId of 3, with
        // task id 0.
        assertEquals("欢迎回来，签到即可获得0金币 ", shown(R.id.tv_top_content).getText().toString());
        shown(R.id.btn_action).performClick();
        assertEquals("/customer/sign_in {\"task_id\":0,\"id\":3}", requests("/customer/sign_in").get(0));
    }

    @Test
    public void treasureBoxClaimShowsTheCoinDialogWithItsDoubleOffer() {
        withConfig(1);
        openAgain();
        // Tip type 1 shows the treasure box. Opening it claims once and shows the coin dialog,
        // whose action doubles once and toasts the result.
        shown(R.id.btn_open).performClick();
        assertEquals(1, requests("/customer/task_finish").size());
        assertEquals("恭喜获得50金币", shown(R.id.tv_top_content).getText().toString());
        shown(R.id.btn_action).performClick();
        assertEquals(1, requests("/customer/coin_double").size());
        assertEquals("恭喜获得50金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginEventReloadsTheConfigOrToastsItsFailure() {
        openAgain();
        // LiveEventBus key "5" reloads the config from /customer/open_app. With the default reply,
        // showTipType becomes 1 and its dialog shows; a failed reply only shows a toast.
        LiveEventBus.get().with("5").setValue("");
        assertEquals(1, AppStore.getConfig(app).getShowTipType());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        server.setReply("/customer/open_app", 500, "失败", JsonNull.INSTANCE);
        LiveEventBus.get().with("5").setValue("");
        assertEquals("获取配置信息失败，建议您重新启动APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceTokenIsPostedOnlyWhenLoggedIn() {
        openAgain();
        // No token is posted for a guest; after a login is saved, the next open posts a body with
        // device_token.
        assertTrue(requests("/customer/upload_device_token").isEmpty());
        AppStore.saveLoginState(app, "token-1", 1001);
        open(MainActivity.class);
        assertTrue(requests("/customer/upload_device_token").get(0).contains("device_token"));
    }

    @Test
    public void tabsAndEventsSwitchTheShownFragment() {
        withConfig(0);
        MainActivity activity = openAgain();
        FindFragment find = (FindFragment) activity.getSupportFragmentManager().findFragmentByTag(FindFragment.class.getName());
        // The gold entry on the home tab shows the gold fragment and hides home. Event code 4
        // switches back, and LiveEventBus key "7" shows gold again.
        find.getView().findViewById(R.id.tv_gold_entry).performClick();
        idle();
        Fragment gold = activity.getSupportFragmentManager().findFragmentByTag(GoldCoinsFragment.class.getName());
        assertTrue(gold.isVisible() && find.isHidden());
        EventBusUtil.post(new BaseEventBean<>(4));
        idle();
        assertTrue(find.isVisible() && gold.isHidden());
        LiveEventBus.get().with("7").setValue("");
        idle();
        assertTrue(gold.isVisible());
        activity.findViewById(R.id.radBtnMine).performClick();
        idle();
        assertTrue(gold.isHidden());
        // Event code 8 shows a dialog and sends one guest-login request.
        EventBusUtil.post(new BaseEventBean<>(8));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, requests("/base/guest_login").size());
    }

    @Test
    public void reviewModeShowsTheReviewTabs() {
        // With show set to true, the main tab bar is hidden and the review bar is shown.
        SpUtil.put(app, "config_info", "{\"show\":true}");
        MainActivity activity = openAgain();
        assertEquals(View.GONE, activity.findViewById(R.id.mRadioGroupMain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mRadioGroupReview).getVisibility());
    }

    @Test
    public void firstBackPressToastsAndStays() {
        MainActivity activity = openAgain();
        // The first back press is consumed: onKeyDown returns true, the press-twice toast shows,
        // and the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(app.getString(R.string.presstwice), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
