/*
 * Tests the informational screens: settings rows, about, privacy, legal, parking terms, the
 * coverage map, the embedded street view page and the preference-based Settings screen. Most
 * checks click a row and read the next started intent through Screens.started(), unwrapping
 * chooser intents with chosen(). Buyer state, the debuggable flag and the package name are varied
 * to reach the other branches. Each test starts from Fresh.statics().
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvadex.pojo.StreetPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private Context app;

    /** The settings screen as a Huawei build of the app sees it. */
    public static class HuaweiSettingsActivity extends SettingsActivity {
        /**
         * SettingsActivity's checks on the package name see this value, which is how the test
         * below reaches the alternative-store branch.
         */
        @Override
        public String getPackageName() {
            return "com.ixvadex.mystreetview.huawei";
        }
    }

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Fails the test unless the intent is a chooser, then returns the intent wrapped in
     * EXTRA_INTENT.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsRowsShareReportRateAndOpenAboutAndBuyPro() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Each row is checked against the intent it starts: share text ends with the store page
        // for the app package, bug report mails support through a chooser, rate opens the market
        // details, and about and buy-pro start their activities.
        settings.findViewById(R.id.linearLayoutShareContainer).performClick();
        assertTrue(chosen(Screens.started()).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=com.ixvadex.mystreetview"));
        settings.findViewById(R.id.linearLayoutBugReportContainer).performClick();
        assertEquals("mailto:support@streetapp.example", chosen(Screens.started()).getDataString());
        settings.findViewById(R.id.linearLayoutRateContainer).performClick();
        assertEquals("market://details?id=com.ixvadex.mystreetview", Screens.started().getDataString());
        settings.findViewById(R.id.linearLayoutAboutContainer).performClick();
        assertEquals(AboutTermsActivity.class.getName(), Screens.started().getComponent().getClassName());
        settings.findViewById(R.id.linearLayoutBuyPro).performClick();
        assertEquals(ActivityBuyPro.class.getName(), Screens.started().getComponent().getClassName());

        // With no debug flag and no purchase, the map switch, search switch, help and coverage
        // rows are hidden and the title container has height 0.
        assertEquals(View.GONE, settings.findViewById(R.id.linearLayoutSwitchMapContainer).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.linearLayoutSwitchSearchContainer).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.linearLayoutHelpContainer).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.linearLayoutCoverageMapContainer).getVisibility());
        assertEquals(0, settings.findViewById(R.id.LinearLayoutTitleContainer).getLayoutParams().height);
    }

    @Test
    public void forABuyerTheBuyProRowSaysPurchasedAndTheTitleBarShows() {
        // A buyer gets a disabled buy row showing the purchased string, and the title bar becomes
        // visible.
        AppConstants.setBuyProPurchased(app, true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertFalse(settings.findViewById(R.id.linearLayoutBuyPro).isEnabled());
        assertEquals(app.getString(R.string.purchased),
                ((TextView) settings.findViewById(R.id.textViewBuyProDescription)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.myTitleBarLayout).getVisibility());
    }

    @Test
    public void aHuaweiPackageRatesInItsStoreAndHasNoBuyProRow() {
        // With the alternative package name the buy row is gone and rate uses the appmarket scheme
        // with that package.
        SettingsActivity settings = Robolectric.buildActivity(HuaweiSettingsActivity.class).setup().get();

        assertEquals(View.GONE, settings.findViewById(R.id.linearLayoutBuyPro).getVisibility());
        settings.findViewById(R.id.linearLayoutRateContainer).performClick();
        assertEquals("appmarket://details?id=com.ixvadex.mystreetview.huawei", Screens.started().getDataString());
    }

    @Test
    public void aDebuggableBuildShowsTheMapSwitchWhichStoresItsChoice() {
        // The debuggable flag shows the map switch; checking the web-view radio writes false under
        // isMapNativeSelectedDebugMode at once, with no save step.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(View.VISIBLE, settings.findViewById(R.id.linearLayoutSwitchMapContainer).getVisibility());
        ((RadioGroup) settings.findViewById(R.id.radioGroupSwitchMap)).check(R.id.radioMapWebView);
        assertFalse(Fresh.preferences(app).getBoolean("isMapNativeSelectedDebugMode", true));
    }

    @Test
    public void aboutShowsTheVersionAndOpensPrivacyTermsAndTheConsentReset() {
        AboutTermsActivity about = Robolectric.buildActivity(AboutTermsActivity.class).setup().get();

        assertEquals("1.0 (#1)", ((TextView) about.findViewById(R.id.textViewDesciptionVersion)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.linearLayoutLegalContainer).getVisibility());
        // Privacy and terms are told apart only by the idUrl extra: privacy opens PrivacyActivity
        // with 0, terms sends 1.
        about.findViewById(R.id.linearLayoutPrivacyContainer).performClick();
        Intent privacy = Screens.started();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("idUrl", 0));
        about.findViewById(R.id.linearLayoutTermsConditionsContainer).performClick();
        assertEquals(1, Screens.started().getIntExtra("idUrl", 0));

        // The consent row clears isConsentGDPRTaken and starts MainActivity so consent is asked
        // again; a buyer's about screen hides that row.
        Fresh.preferences(app).edit().putBoolean("isConsentGDPRTaken", true).commit();
        about.findViewById(R.id.linearLayoutGDPRContainer).performClick();
        assertFalse(Fresh.preferences(app).getBoolean("isConsentGDPRTaken", true));
        assertEquals("com.ixvadex.mystreetview.MainActivity", Screens.started().getComponent().getClassName());

        AppConstants.setBuyProPurchased(app, true);
        AboutTermsActivity buyer = Robolectric.buildActivity(AboutTermsActivity.class).setup().get();
        assertEquals(View.GONE, buyer.findViewById(R.id.linearLayoutGDPRContainer).getVisibility());
    }

    @Test
    public void privacyLoadsTheRemoteConfigPageWithAProgressDialog() {
        Robolectric.buildActivity(ActivityMainMenu.class).setup();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = (WebView) privacy.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);

        assertEquals("https://www.streetapp.example/privacy.html", shadow.getLastLoadedUrl());
        // The WebViewClient callbacks are called directly: page start shows a progress dialog and
        // page finish dismisses it.
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }

    @Test
    public void legalShowsItsText() {
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        assertEquals("No need here", ((TextView) legal.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void parkingTermsStoreTheChoiceStartTheMobilityServiceAndLinkToTheTerms() {
        ActivityParkingTerms parking = Robolectric.buildActivity(ActivityParkingTerms.class).setup().get();
        CheckBox activate = (CheckBox) parking.findViewById(R.id.checkBoxActivate);

        // Checking the box stores the parking flag and starts the mobility service with an
        // explicit component and a matching action; unchecking sends the stop action instead.
        activate.setChecked(true);
        assertTrue(Fresh.preferences(app).getBoolean("is_parking_feature_activated", false));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("anagog.pd.service.MobilityService", start.getComponent().getClassName());
        assertEquals("anagog.pd.service.MobilityService", start.getAction());
        activate.setChecked(false);
        assertEquals("anagog.pd.service.StopMobilityService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        // The text links start activities with idUrl 3 for terms and 2 for privacy.
        parking.findViewById(R.id.textViewTermsConditions).performClick();
        assertEquals(3, Screens.started().getIntExtra("idUrl", 0));
        parking.findViewById(R.id.textViewPrivacyPolicy).performClick();
        assertEquals(2, Screens.started().getIntExtra("idUrl", 0));
    }

    @Test
    public void coverageMapLinksOpenOutsideTheApp() {
        CoverageMapActivity coverage = Robolectric.buildActivity(CoverageMapActivity.class).setup().get();
        WebView web = (WebView) coverage.findViewById(R.id.webView);

        // Returning true keeps the WebView from loading the link itself; an ACTION_VIEW intent for
        // the same URL is started instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.streetapp.example/coverage"));
        Intent outside = Screens.started();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.streetapp.example/coverage", outside.getDataString());
    }

    @Test
    public void embedLoadsItsPageFocusesThePlaceAndAnswersTheBridge() throws Exception {
        StreetPojo place = new StreetPojo(48.8584, 2.2945, null, 0, 15, 0, 0);
        // The panoId holds a slash and a space; the page carries it with the space encoded as %20
        // and the slash left as is.
        ActivityEmbed embed = Robolectric.buildActivity(ActivityEmbed.class,
                new Intent(app, ActivityEmbed.class).putExtra("panoId", "F:abc/1 2").putExtra("selectedStreetPojo", place))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) embed.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);

        // The page is loaded as data with a base URL, so the asserts read its HTML: the API key
        // placeholder, the goToLocation function and the call to the bridge. With a
        // selectedStreetPojo the last URL loaded is showLocationInMap with that place's two
        // coordinates.
        String page = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("pano=F:abc/1%202"));
        assertTrue(page.contains("&key=YOUR_MAPS_JS_API_KEY"));
        assertFalse(page.contains("******************"));
        assertTrue(page.contains("function goToLocation") && page.contains("Android.onWebView_PlaceDetailsFetched"));
        assertEquals("javascript:showLocationInMap(48.8584,2.2945)", shadow.getLastLoadedUrl());

        // Without selectedStreetPojo the activity still ends with a showLocationInMap call.
        ActivityEmbed helperPlace = Robolectric.buildActivity(ActivityEmbed.class,
                new Intent(app, ActivityEmbed.class).putExtra("panoId", "abc")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((WebView) helperPlace.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("javascript:showLocationInMap("));

        // The object registered as "Android" is called by reflection, as the page would; the idle
        // runs what the bridge posted, so the fetched point 1.5, 2.5 loads goToLocation with a
        // third argument of 50.
        Object bridge = shadow.getJavascriptInterface("Android");
        bridge.getClass().getMethod("onWebView_PlaceDetailsFetched", float.class, float.class).invoke(bridge, 1.5f, 2.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:goToLocation(1.5,2.5,50)", shadow.getLastLoadedUrl());
        // The page's ready call focuses the selected place once its functions exist.
        bridge.getClass().getMethod("onWebView_MapReady").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        // The ready call now focuses 1.5, 2.5, so the fetched point has replaced the place from
        // the intent.
        assertEquals("javascript:showLocationInMap(1.5,2.5)", shadow.getLastLoadedUrl());

        embed.findViewById(R.id.buttonExit).performClick();
        assertTrue(embed.isFinishing());
    }

    @Test
    public void theSettingsPreferencesOpenTheirDialogsAndBuyProRows() {
        // About, help and other-apps rows show dialogs with their message strings, bug report
        // starts a chooser, and each of the three buy-pro rows starts ActivityBuyPro.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

        click(settings, "key_preference_select_about");
        assertEquals(app.getString(R.string.about_message), Screens.dialogMessage());
        click(settings, "key_preference_select_help");
        assertEquals(app.getString(R.string.dialog_help_message), Screens.dialogMessage());
        click(settings, "key_preference_select_otherapplications");
        assertEquals(app.getString(R.string.dialog_otherapp_message), Screens.dialogMessage());
        click(settings, "key_preference_select_bugreport");
        assertEquals(Intent.ACTION_CHOOSER, Screens.started().getAction());
        for (String row : new String[] { "key_preference_buypro_row1", "key_preference_buypro_row2", "key_preference_buypro_row3" }) {
            click(settings, row);
            assertEquals(ActivityBuyPro.class.getName(), Screens.started().getComponent().getClassName());
        }

        // For a buyer the buy-pro row has no click listener, so tapping it does nothing.
        AppConstants.setBuyProPurchased(app, true);
        Settings pro = Robolectric.buildActivity(Settings.class).setup().get();
        assertNull(pro.getPreferenceScreen().findPreference("key_preference_buypro_row1").getOnPreferenceClickListener());
    }

    /**
     * Finds a preference by key and calls its click listener directly, then idles so dialogs and
     * intents are in place; a row with no listener makes this throw NullPointerException.
     */
    private static void click(android.preference.PreferenceActivity screen, String key) {
        Preference row = screen.getPreferenceScreen().findPreference(key);
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

}
