/*
 * Robolectric tests for the push entry screen and the web page it can route to. push() opens
 * MipushTestActivity with the caller's intent and asserts that it finishes. It then drains every
 * started-activity intent from the application shadow, requires one of them to be MainActivity,
 * and returns the other one (or null). pushWith() builds that intent from string key/value pairs.
 * The web test opens PushH5WebActivity directly and checks that back steps through WebView history
 * before the page closes.
 */
package com.app.yikeshijie;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.app.yikeshijie.mvp.ui.activity.MainActivity;
import com.app.yikeshijie.mvp.ui.activity.MipushTestActivity;
import com.app.yikeshijie.mvp.ui.activity.PushH5WebActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MessageActivity;
import com.app.yikeshijie.mvp.ui.activity.video.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushAndWebTest extends AppTest {
    /**
     * The Robolectric application; its shadow records each started activity intent, which push()
     * and the tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the push entry with the intent; it closes and starts MainActivity; returns the other screen it starts. */
    private Intent push(Intent intent) {
        // setClass changes and returns the caller's own intent, so the data URI or extras the
        // caller set are carried to MipushTestActivity.
        MipushTestActivity entry = open(MipushTestActivity.class, intent.setClass(app, MipushTestActivity.class));
        assertTrue(entry.isFinishing());
        Intent routed = null;
        boolean main = false;
        // getNextStartedActivity removes each intent as it returns it, so this loop empties the
        // queue; if several non-main screens started, only the last one is kept in routed.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main = true;
            } else {
                routed = started;
            }
        }
        // MainActivity must start whatever the push carries; routed stays null when nothing else
        // started.
        assertTrue(main);
        return routed;
    }

    private Intent pushWith(String... extras) {
        Intent intent = new Intent();
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key. Every value goes in as a String extra, even an id such as "101".
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return push(intent);
    }

    @Test
    public void pushRoutesToTheNamedScreen() {
        // A data URI with a videoId query parameter also routes; the detail screen gets a Bundle
        // under the key "VideoDetailActivity" with id 203 as an int.
        Intent detail = push(new Intent().setData(Uri.parse("app://video?videoId=203")));
        assertEquals(203, detail.getBundleExtra("VideoDetailActivity").getInt("id"));
        // With activity_name routing, each target receives a Bundle extra named after the target
        // class that holds the forwarded values.
        Intent web = pushWith("activity_name", "PushH5WebActivity", "h5_url", "https://p.example/news");
        assertEquals(PushH5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://p.example/news", web.getBundleExtra("PushH5WebActivity").getString("h5_url"));
        Intent video = pushWith("activity_name", "VideoDetailActivity", "id", "101");
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The id was pushed as the String "101", but the forwarded bundle must hold it as the int
        // 101.
        assertEquals(101, video.getBundleExtra("VideoDetailActivity").getInt("id"));
        Intent message = pushWith("activity_name", "MessageActivity");
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        // For MessageActivity, only the presence of its bundle key is checked.
        assertTrue(message.hasExtra("MessageActivity"));
        // An intent with no data and no extras still starts MainActivity but nothing else, so push
        // returns null.
        assertNull(push(new Intent()));
    }

    @Test
    public void webPageLoadsTheUrlAndGoesBackBeforeClosing() {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", "https://p.example/user-agreement");
        PushH5WebActivity page = open(PushH5WebActivity.class,
                new Intent(app, PushH5WebActivity.class).putExtra("PushH5WebActivity", bundle));
        WebView web = page.findViewById(R.id.webViewAgreement);
        // The last loaded URL shows that the h5_url from the bundle reached loadUrl.
        assertEquals("https://p.example/user-agreement", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // With history forced available, one tap on tvBack must call goBack exactly once and leave
        // the page open; idle() runs posted work before the count is read.
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.tvBack).performClick();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, the same tap finishes the activity instead.
        shadowOf(web).setCanGoBack(false);
        page.findViewById(R.id.tvBack).performClick();
        assertTrue(page.isFinishing());
    }
}
