/*
 * Boots the app under Robolectric in the order a device process would, then reports what the first
 * screen shows. It starts ReplacementServer and forces every content provider in the manifest into
 * existence. It resolves the launcher intent to an activity class, drives that activity to
 * resumed, and lets four seconds of simulated time pass. Finally it draws the decor view to
 * target/start.png and prints the visible texts.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import replacementserver.ReplacementServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the Application from the manifest, then the launcher activity
 * created and resumed. Saves target/start.png and prints the texts on screen. Run it with
 * mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        // Android creates the manifest's content providers at process start; Robolectric on first use.
        Context app = RuntimeEnvironment.getApplication();
        // Acquiring and closing a client for each declared authority creates that provider now,
        // before any activity runs.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent, so a change of launcher activity needs no edit
        // here; setup() drives create, start, post-create, resume and visible, so the views are
        // laid out before drawing.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling for four seconds runs delayed posts due within that span, so the shot shows the
        // screen after start-up work has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Depth-first walk: a view that is not VISIBLE prunes its whole subtree, a TextView with text
     * prints indented two spaces, and a ViewGroup recurses into its children in index order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
