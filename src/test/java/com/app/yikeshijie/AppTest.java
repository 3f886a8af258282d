/*
 * Base class for Robolectric tests that talk to one ApiStubServer through the app's api classes.
 * Before each test it makes sure the server exists, clears its replies, runs Rx work on the
 * calling thread, and clears shared LiveEventBus and video player state. After each test it drains
 * the main looper and closes what the test opened. Subclasses open activities with open, record
 * event bus codes with listen, and filter the server's request log with requests.
 */
package com.app.yikeshijie;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.stub.ApiStubServer;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs each test against the stand-in server, with requests answered on the calling thread, and
 * closes the screens it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the server is created on the first test and kept for later ones. Its base url is
     * published only at that point.
     */
    protected static ApiStubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected final Events events = new Events();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ApiStubServer(new File(System.getProperty("api.data", "stubs/data")), 0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        server.clearReplies();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Field channels = LiveEventBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(LiveEventBus.get())).clear();
        GSYVideoManager.releaseAllVideos();
    }

    @After
    public void closeScreens() {
        // Runs queued main-thread work first, so nothing the test posted runs after teardown.
        idle();
        // Unregisters the recorder if listen registered it, so it stops collecting events posted
        // after the test.
        if (EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().unregister(events);
        }
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                // Screens the test already destroyed are skipped, and the rest go through pause,
                // stop and destroy in lifecycle order.
                controller.pause().stop().destroy();
            }
        }
        AppManager.getInstance().finishAll();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts recording the codes of the events posted on the event bus. */
    protected List<Integer> listen() {
        EventBus.getDefault().register(events);
        return events.codes;
    }

    public static class Events {
        /**
         * Belongs to each test instance, so every test starts with an empty list.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(BaseEventBean event) {
            codes.add(event.getCode());
        }
    }

    /** The requests so far whose path starts with prefix. */
    protected List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }
}
