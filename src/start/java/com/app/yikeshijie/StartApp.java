/*
 * Boots the app under Robolectric against an ApiStubServer and reports what the launcher screen
 * shows. The server starts first, and its base url goes into the api.base.url system property
 * before MainActivity is built. Rx io and main-thread work is made to run on the calling thread.
 * start then prints the texts of the visible view tree and of each showing dialog. It draws the
 * screen, with the dialogs dimmed and centred over it, into one bitmap and saves that as a PNG.
 */
package com.app.yikeshijie;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.yikeshijie.mvp.ui.activity.MainActivity;
import com.app.yikeshijie.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the program: the stand-in server on its data (-Dapi.data, else stubs/data), then the launcher
 * activity under Robolectric. Prints the texts on the screen and in open dialogs, and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer(new File(System.getProperty("api.data", "stubs/data")), 0);
        System.setProperty("api.base.url", server.baseUrl());
        // Trampoline schedulers make work scheduled during setup run on this thread instead of on
        // other threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                System.out.println("== Dialog");
                print(view);
                // Each shown dialog first darkens everything drawn so far with a translucent black
                // layer.
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.save();
                // Centres the dialog: a 1080-pixel screen and a 900-pixel dialog give an x offset
                // of 90. save and restore keep the offsets from adding up over several dialogs.
                canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Picture: " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped whole, so their texts are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too, while empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
