/*
 * Tests AppStore's reading of the stored config, its share url building and its session handling,
 * against the server set up by AppTest. Robolectric gives each test a new application, so the
 * first test sees no stored config.
 */
package com.app.yikeshijie;

import android.app.Application;

import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.SettingActivity;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.JsonUtil;
import com.app.yikeshijie.util.LiveEventBus;
import com.app.yikeshijie.util.SpUtil;
import com.google.gson.JsonNull;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStoreTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void configGettersWithoutAStoredConfig() {
        // With no config, hidden is assumed, ads are off and the protocol url is empty.
        assertTrue(AppStore.isHidden(app));
        assertFalse(AppStore.isAdShown(app));
        assertFalse(AppStore.isTvAdShown(app));
        assertNull(AppStore.getConfig(app));
        assertEquals("", AppStore.getCustomerProtocolUrl(app));
        // Without a stored share url a default base is used, and query values are URL-encoded, so
        // the space in "a b" becomes %20.
        assertEquals("https://share.example/share?videoId=5&img=a%20b&desc=d", AppStore.getShareUrl(app, 5, "a b", "d"));
    }

    @Test
    public void configGettersReadTheStoredConfig() {
        // Writes the raw JSON directly under the preferences key that the getters read.
        SpUtil.put(app, "config_info", "{\"show\":true,\"showAd\":true,\"showTvAD\":true,\"shareUrl\":\"https://s.example/v\","
                + "\"protocol\":{\"customerProtocol\":\"https://p.example/u\",\"privateProtocol\":\"https://p.example/p\"}}");
        assertFalse(AppStore.isHidden(app));
        assertTrue(AppStore.isAdShown(app) && AppStore.isTvAdShown(app));
        assertEquals("https://p.example/p", AppStore.getPrivateProtocolUrl(app));
        // The stored shareUrl becomes the base, and "d&e" is encoded to d%26e so it stays one
        // parameter.
        assertEquals("https://s.example/v?videoId=5&img=i&desc=d%26e", AppStore.getShareUrl(app, 5, "i", "d&e"));
        // saveConfig replaces the stored config, so show=false turns hidden back on.
        AppStore.saveConfig(app, JsonUtil.fromJson("{\"show\":false,\"showTipType\":2}", ConfigBean.class));
        assertTrue(AppStore.isHidden(app));
        assertEquals(2, AppStore.getConfig(app).getShowTipType());
    }

    @Test
    public void saveLoginStateStoresTheSessionAndTellsTheApp() {
        listen();
        AppStore.saveLoginState(app, "token-1", 1001);
        assertTrue(AppStore.isLoggedIn(app));
        assertEquals("token-1", AppStore.getUserToken(app));
        assertEquals(1001, AppStore.getUserId(app));
        // The customer id also becomes the analytics profile id, as text.
        assertEquals("1001", MobclickAgent.getProfileId());
        // Saving a login posts event code 1 and sets the LiveEventBus channel "5" to an empty
        // value.
        assertEquals(Arrays.asList(1), events.codes);
        assertEquals("", LiveEventBus.get().with("5").getValue());
    }

    @Test
    public void loginAsGuestStoresTheGuestAndOpensLogin() {
        SettingActivity screen = open(SettingActivity.class);
        AppStore.saveLoginState(app, "token-1", 1001);
        // Listening only after the earlier login keeps that login's event out of the recorded
        // codes.
        listen();
        AppStore.loginAsGuest(app);
        assertEquals("guest-token", AppStore.getUserToken(app));
        assertEquals(9001, AppStore.getUserId(app));
        assertFalse(AppStore.isLoggedIn(app));
        assertTrue(screen.isFinishing());
        assertEquals(LoginInWxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A guest login posts code 7 and then code 1, finishes the open SettingActivity and starts
        // LoginInWxActivity.
        assertEquals(Arrays.asList(7, 1), events.codes);
    }

    @Test
    public void failedGuestLoginOnlyToasts() {
        server.setReply("/base/guest_login", 500, "网络异常", JsonNull.INSTANCE);
        AppStore.loginAsGuest(app);
        // A failed guest login shows the reply's message and saves no token.
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppStore.getUserToken(app));
    }
}
