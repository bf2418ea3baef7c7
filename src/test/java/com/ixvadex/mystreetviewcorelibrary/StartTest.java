/*
 * Robolectric tests of app start. launch() resolves the package's launcher intent, checks that it
 * names ActivityMainMenu, and builds that activity through setup(). One test checks the
 * application class, the session, the five visible feature tiles and back-to-finish. The other
 * follows a tile click past the interstitial to the UnityPlayerActivity it starts.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Going through the launcher intent, rather than building the activity directly, proves the
     * manifest makes ActivityMainMenu the entry point.
     */
    private ActivityMainMenu launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ActivityMainMenu.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityMainMenu.class, launcher).setup().get();
    }

    @Test
    public void appStartsToItsMainMenu() {
        ActivityMainMenu menu = launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMain);
        assertNotNull(ApplicationMain.appSession);
        for (int tile : new int[] { R.id.linearLayoutStreetView, R.id.linearLayoutCompass, R.id.linearLayoutUnitConverter,
                R.id.linearLayoutSpiritLevel, R.id.linearLayoutMyLocation }) {
            assertTrue(menu.findViewById(tile).isShown());
        }
        // INVISIBLE keeps the banner slot's space in the layout but shows nothing in it.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.linearLayoutForBannerBottom).getVisibility());

        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void featureTileOpensTheUnityPlayerWithItsTag() {
        ActivityMainMenu menu = launch();

        menu.findViewById(R.id.linearLayoutCompass).performClick();
        // The interstitial loaded after consent shows first; the tile's screen opens when it closes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling lets the main looper finish handling the dismiss before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The intent is built into a running activity; the first child of its content is a
        // TextView showing the tile's tag, Compass here.
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class, opened).setup().get();
        TextView shown = (TextView) ((ViewGroup) unity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Compass", shown.getText().toString());
    }
}
