/*
 * Tests the consent flow run by the main menu and how it gates ad start-up. The locale qualifier
 * picks the region: with the default locale no form is shown and consent is marked taken, while
 * de-rDE or fr-rFR shows the form. A non-null InterstitialAdManager.interstitialAd is the sign
 * that ads started. Outcomes are read from the preferences file, ConsentInformation and the
 * activities started.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.core.InterstitialAdManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import consent.ConsentInformation;
import consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        app = RuntimeEnvironment.getApplication();
    }

    private ActivityMainMenu launch() {
        return Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
    }

    /**
     * Fresh.statics() nulls this field before every test, so a value left by an earlier test
     * cannot make this true.
     */
    private boolean adsInitialised() {
        return InterstitialAdManager.interstitialAd != null;
    }

    @Test
    public void outsideTheEeaGdprIsTakenAndAdsStart() {
        // With the default locale the test expects no form, the consent flag set and ads started
        // at once.
        launch();

        assertTrue(Fresh.preferences(app).getBoolean("isConsentGDPRTaken", false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(adsInitialised());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaTheFormAsksAndTheChoiceIsStored() {
        launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertFalse(adsInitialised());

        // Item 0 picks personalised ads: both preference flags become true, the status becomes
        // PERSONALIZED, and ads start after the idle.
        shadowOf(form).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Fresh.preferences(app).getBoolean("isConsentGDPRTaken", false));
        assertTrue(Fresh.preferences(app).getBoolean("isPersonalizedAdsAllowed", false));
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertTrue(adsInitialised());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void choosingAdFreeStartsNoAds() {
        launch();
        // Item 2 picks the ad-free choice: consent stays untaken and no ads start.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Fresh.preferences(app).getBoolean("isConsentGDPRTaken", false));
        assertFalse(adsInitialised());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void aFormErrorStartsNonPersonalisedAds() {
        // With no active network the form cannot be fetched; that error path shows no dialog,
        // stores non-personalised ads and still starts them.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Fresh.preferences(app).getBoolean("isPersonalizedAdsAllowed", true));
        assertTrue(adsInitialised());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void aKnownStatusIsStoredWithoutAsking() {
        // A status already set is applied without asking: NON_PERSONALIZED overwrites the true
        // stored here with false.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Fresh.preferences(app).edit().putBoolean("isPersonalizedAdsAllowed", true).commit();

        launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Fresh.preferences(app).getBoolean("isPersonalizedAdsAllowed", true));
        assertTrue(adsInitialised());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void resetConsentAsksAgainOnTheRestartedMainScreen() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        Fresh.preferences(app).edit().putBoolean("isConsentGDPRTaken", true).commit();
        ActivityMainMenu menu = launch();

        // resetConsent sets the status back to UNKNOWN, clears the taken flag, finishes the menu
        // and starts MainActivity; building that activity from the restart intent shows the form
        // again.
        ActivityAbstractAds.resetConsent(menu);

        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(app).getConsentStatus());
        assertFalse(Fresh.preferences(app).getBoolean("isConsentGDPRTaken", true));
        assertTrue(menu.isFinishing());
        android.content.Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.ixvadex.mystreetview.MainActivity", restart.getComponent().getClassName());
        Robolectric.buildActivity(com.ixvadex.mystreetview.MainActivity.class, restart).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void adRequestsAreNonPersonalisedUnlessPersonalisedAdsAreAllowed() {
        // Without the personalised flag the request carries an AdMob extras bundle with npa set to
        // "1"; once the flag is true no AdMob extras bundle is attached.
        assertEquals("1", ActivityAbstractAds.buildAdRequest(app).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class)
                .getString("npa"));
        AppConstants.setPersonalizedAdsAllowed(app, true);
        assertNull(ActivityAbstractAds.buildAdRequest(app).getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void aBuyerIsNeitherAskedNorShownAds() {
        // A buyer in the EEA gets no form, no banner container and no ad start, and the compass
        // row opens its activity directly with no dialog before it.
        AppConstants.setBuyProPurchased(app, true);

        ActivityMainMenu menu = launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(menu.bannerContainer);
        assertFalse(adsInitialised());
        menu.findViewById(R.id.linearLayoutCompass).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("com.unity3d.player.UnityPlayerActivity",
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
