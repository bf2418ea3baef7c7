/*
 * Drives the app-open ad under Robolectric. Each return to the foreground stops a screen, lets the
 * main looper run, restarts the screen and reads the next started activity. That activity is
 * ActivityLoading when an ad should show, and null when none should. One long test walks the rules
 * in order, with ApplicationMain.appSession holding the ad state throughout, so each step depends
 * on the clock values the step before left. Reflection moves lastAdShownTime and loadTime into the
 * past instead of waiting.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.core.AdFreeActivity;
import app.core.AppOpenAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * A plain activity that is not ad-free, used as the ad's own screen in the covered-ad step.
     */
    public static class SampleAdActivity extends Activity {
    }

    /**
     * Implements AdFreeActivity, so a return to it must start no loading screen.
     */
    public static class QuietScreen extends Activity implements AdFreeActivity {
    }

    private static void idle(int seconds) {
        // Runs the main-looper tasks due within the given seconds; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Moves the last full-screen ad a minute and more into the past. */
    private static void aMinuteLater() throws Exception {
        // 61,000 ms is one second past a full minute, which keeps the check clear of the boundary.
        Fresh.set(ApplicationMain.class, "lastAdShownTime", System.currentTimeMillis() - 61_000L);
    }

    /** The app goes to the background and comes back with this screen; returns what that started. */
    private static Intent returnTo(ActivityController<?> screen) {
        screen.pause().stop();
        // One second of idle time lets posts delayed after the stop run before the restart, so the
        // app counts as having been in the background.
        idle(1);
        // Cleared so the result holds only what the restart started, or null if it started
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.restart().resume();
        idle(0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the started loading screen, closes the ad it shows and checks that it finished. */
    private static void showLoadingAndCloseTheAd(Intent intent) {
        assertEquals(ActivityLoading.class.getName(), intent.getComponent().getClassName());
        // Reset so getLatestDialog returns this loading screen's dialog, not one left by an
        // earlier step.
        ShadowDialog.reset();
        ActivityController<ActivityLoading> loading = Robolectric.buildActivity(ActivityLoading.class, intent).setup();
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        // Dismissing the dialog must finish the loading screen.
        assertTrue(loading.get().isFinishing());
        loading.pause().stop().destroy();
    }

    @Test
    public void theAppOpenAdShowsOnReturnToTheForegroundUnderItsRules() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.ixvadex.mystreetview.lifecycle-process").close();
        ActivityController<ActivityMainMenu> menu = Robolectric.buildActivity(ActivityMainMenu.class).setup();
        idle(0);

        showLoadingAndCloseTheAd(returnTo(menu));

        assertNull("within a minute of the last full-screen ad", returnTo(menu));

        aMinuteLater();
        // Not only the first app-open ad of the process shows.
        showLoadingAndCloseTheAd(returnTo(menu));
        aMinuteLater();

        // Cleared so the next null can only come from the ad's age.
        Fresh.set(AppOpenAdManager.class, "isShowingAd", false);
        java.lang.reflect.Field loadTime = AppOpenAdManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // 5 * 3600 * 1000 ms is five hours, past the four-hour limit the assertion names.
        loadTime.setLong(ApplicationMain.appSession, System.currentTimeMillis() - 5 * 3600 * 1000L);
        assertNull("an ad loaded over four hours ago", returnTo(menu));
        aMinuteLater();
        // An ad is held again after the stale one was passed over, so the next return has one to
        // show.
        assertTrue(ApplicationMain.appSession.isAdAvailable());

        // The ad's own screen covers the loading screen and is destroyed before the dismiss arrives.
        Intent intent = returnTo(menu);
        assertEquals(ActivityLoading.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityLoading> loading = Robolectric.buildActivity(ActivityLoading.class, intent).setup();
        idle(0);
        loading.pause();
        ActivityController<SampleAdActivity> adScreen = Robolectric.buildActivity(SampleAdActivity.class).setup();
        adScreen.pause();
        // Loading is resumed before the ad screen is destroyed, so the dismiss reaches a loading
        // screen that is back in front.
        loading.resume();
        adScreen.stop().destroy();
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertTrue(loading.get().isFinishing());
        loading.pause().stop().destroy();
        aMinuteLater();

        // A show that fails requests a new ad in place of the one held.
        loadTime.setLong(ApplicationMain.appSession, System.currentTimeMillis() - 3600 * 1000L);
        intent = returnTo(menu);
        assertEquals(ActivityLoading.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityLoading> failing = Robolectric.buildActivity(ActivityLoading.class, intent).create().start();
        // Finishing the loading screen before it resumes makes the show fail.
        failing.get().finish();
        failing.resume();
        idle(0);
        // loadTime had been set an hour back, so a value inside the last 60 seconds shows a new ad
        // was requested.
        assertTrue(loadTime.getLong(ApplicationMain.appSession) > System.currentTimeMillis() - 60_000L);
        failing.pause().stop().destroy();

        assertNull(returnTo(Robolectric.buildActivity(SampleAdActivity.class).setup()));
        // QuietScreen is an AdFreeActivity, so returning to it starts nothing.
        assertNull(returnTo(Robolectric.buildActivity(QuietScreen.class).setup()));

        // Marks pro as bought, after which a return to the menu starts nothing.
        AppConstants.setBuyProPurchased(RuntimeEnvironment.getApplication(), true);
        assertNull("pro is unlocked", returnTo(menu));
    }
}
