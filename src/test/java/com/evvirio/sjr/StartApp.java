/*
 * Runs the app from LaunchActivity against StubServer, lets the splash's 4 s pass on the main
 * looper, and starts whatever screen the splash launched. It then gives that screen's requests 3
 * s. Next it lays the window out at a fixed 480x800, prints the class and the texts a user would
 * see, and renders the window to a PNG. It does not extend AppCase, so no preferences or EventBus
 * are reset and no logout is done first.
 */
package com.evvirio.sjr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvirio.sjr.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stub.backend.StubServer;

/**
 * The start (README): the stand-in backend, then LaunchActivity under Robolectric; after the splash it prints
 * the screen that shows with its visible texts and saves a picture of its window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the main looper's clock by 4 s so work the splash posted with a delay runs.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent, so this works whichever screen the splash leads
        // to.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // A real-time loop, because responses arrive on other threads and only reach the screen
        // when the main looper is idled.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        View root = shown.getWindow().getDecorView();
        int w = 480, h = 800;
        // Exact specs force a fixed window size, which both the visibility checks in collect and
        // the drawing depend on.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("Showing: " + shown.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE the canvas draws real pixels into the bitmap.
        root.draw(new Canvas(b));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Window saved to target/start.png");
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view, or one clipped wholly outside the window, is skipped together with all
        // its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
