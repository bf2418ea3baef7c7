/*
 * Robolectric tests of the main menu's ad flow: a tile click shows a preloaded interstitial
 * dialog, and the target screen, the UNITY class, opens only after that dialog is dismissed. A
 * one-minute cap, a failed show or a missing ad let the screen open at once. The tests share
 * static ad state in InterstitialAdManager and ApplicationMain. They read launches through the
 * activity shadow, and each read drains that queue.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import app.core.InterstitialAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String UNITY = "com.unity3d.player.UnityPlayerActivity";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, since the tests below read and assign static fields such as
        // InterstitialAdManager.pendingActivity.
        Fresh.statics();
    }

    private ActivityMainMenu launch() {
        return Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
    }

    private String opened(ActivityMainMenu menu) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // separate launches; null means nothing was started since the last read.
        android.content.Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void afterInitTheInterstitialPreloadsAndTheAdaptiveBannerShowsAfterThreeSeconds() {
        ActivityMainMenu menu = launch();

        assertTrue(InterstitialAdManager.interstitialAd != null);
        AdView banner = (AdView) menu.bannerContainer.getChildAt(0);
        float density = menu.getResources().getDisplayMetrics().density;
        // The adaptive width in dp is the screen width in pixels over density, truncated: 480 px
        // at density 1.5 gives 320.
        assertEquals((int) (menu.getResources().getDisplayMetrics().widthPixels / density), banner.getAdSize().getWidth());
        assertEquals(View.INVISIBLE, menu.bannerContainer.getVisibility());

        // The banner container stays INVISIBLE until three seconds of main-looper time have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, menu.bannerContainer.getVisibility());
    }

    @Test
    public void theInterstitialShowsFirstThenTheScreenOpensAndTheMinuteCapSkipsIt() {
        ActivityMainMenu menu = launch();

        menu.findViewById(R.id.linearLayoutUnitConverter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(opened(menu));
        // While the ad dialog shows, ApplicationMain reports that another interstitial may not be
        // shown.
        assertFalse(ApplicationMain.isInterstitialShowOk());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UNITY, opened(menu));

        menu.findViewById(R.id.linearLayoutSpiritLevel).performClick();
        // The first UNITY launch was already drained by the read above, so this is a second
        // launch; it happens with no new dialog, as the unchanged latest dialog confirms.
        assertEquals(UNITY, opened(menu));
        assertEquals(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anInterstitialThatFailsToShowOrIsWithinTheMinuteCapStillOpensTheScreen() {
        ActivityMainMenu menu = launch();
        // Sets the pending target by hand and finishes the menu, so showInterstitial runs with no
        // tile click and a finishing activity.
        InterstitialAdManager.pendingActivity = menu;
        InterstitialAdManager.pendingClassName = UNITY;
        InterstitialAdManager.pendingScreenName = "Compass";
        menu.finish();

        InterstitialAdManager.getInstance(menu).showInterstitial(menu);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(UNITY, opened(menu));

        // Marks a full-screen ad as just shown, so the next call falls inside the cap.
        ApplicationMain.recordFullscreenAdShown();
        InterstitialAdManager.getInstance(menu).showInterstitial(menu);
        assertEquals(UNITY, opened(menu));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void withNoInterstitialLoadedTheScreenOpensAtOnce() {
        ActivityMainMenu menu = launch();
        // Launching in this locale leaves a dialog showing, and it is dismissed before the tile
        // click.
        ShadowDialog.getLatestDialog().dismiss();

        menu.findViewById(R.id.linearLayoutMyLocation).performClick();

        assertEquals(UNITY, opened(menu));
    }
}
