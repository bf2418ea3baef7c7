/*
 * Robolectric tests of the mystreetviewapplibrary screens and the places suggestion provider. The
 * settings tests invoke preference listeners or click rows, then read the resulting dialog message
 * or started intent through Screens. The main-screen test checks the banner and the launch button
 * in the free state and the purchased state. The provider test queries a content URI while
 * ReplacementServer runs and always stops the server in a finally block.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixvadex.geocoderlibrary.PlacesSuggestionProvider;
import com.ixvadex.pojo.StreetPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theOlderSettingsListenersShowTheDialogsReportAndStartThePurchase() {
        com.ixvadex.mystreetviewapplibrary.Settings settings = Robolectric
                .buildActivity(com.ixvadex.mystreetviewapplibrary.Settings.class).setup().get();
        String[] dialogs = { "key_preference_select_about", "key_preference_select_help", "key_preference_select_otherapplications" };
        int[] messages = { R.string.about_message, R.string.dialog_help_message, R.string.dialog_otherapp_message };
        for (int i = 0; i < dialogs.length; i++) {
            Preference row = settings.getPreferenceScreen().findPreference(dialogs[i]);
            // Calls each row's click listener directly with the row itself and checks the message
            // of the dialog it shows; the two arrays pair keys with messages by index.
            row.getOnPreferenceClickListener().onPreferenceClick(row);
            assertEquals(app.getString(messages[i]), Screens.dialogMessage());
        }
        Preference report = settings.getPreferenceScreen().findPreference("key_preference_select_bugreport");
        report.getOnPreferenceClickListener().onPreferenceClick(report);
        // The bug-report row sends a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, Screens.started().getAction());
        // All three buy-pro rows lead to ActivityBuyPro, each launch read from the queue in turn.
        for (String key : new String[] { "key_preference_buypro_row1", "key_preference_buypro_row2", "key_preference_buypro_row3" }) {
            Preference row = settings.getPreferenceScreen().findPreference(key);
            row.getOnPreferenceClickListener().onPreferenceClick(row);
            assertEquals(ActivityBuyPro.class.getName(), Screens.started().getComponent().getClassName());
        }
    }

    @Test
    public void theOlderSettingsScreenRowsAndHeader() {
        com.ixvadex.mystreetviewapplibrary.SettingsActivity settings = Robolectric
                .buildActivity(com.ixvadex.mystreetviewapplibrary.SettingsActivity.class).setup().get();

        // Rows one to three show the about, help and other-apps messages, row four sends a
        // chooser, and the header shows the buy-pro message.
        settings.findViewById(R.id.rowOneLayout).performClick();
        assertEquals(app.getString(R.string.about_message), Screens.dialogMessage());
        settings.findViewById(R.id.rowTwoLayout).performClick();
        assertEquals(app.getString(R.string.dialog_help_message), Screens.dialogMessage());
        settings.findViewById(R.id.rowThreeLayout).performClick();
        assertEquals(app.getString(R.string.dialog_otherapp_message), Screens.dialogMessage());
        settings.findViewById(R.id.rowFourLayout).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Screens.started().getAction());
        settings.findViewById(R.id.headerLayout).performClick();
        assertEquals(app.getString(R.string.dialog_buypro_message), Screens.dialogMessage());
    }

    @Test
    public void theOlderMainScreenShowsItsBannerWhenAnAdLoadsAndItsButtonOpensStreetView() {
        StreetPojo place = new StreetPojo(41.0086, 28.9802, null, 0, 15, 0, 90);
        com.ixvadex.mystreetviewapplibrary.MainActivity screen = Robolectric.buildActivity(
                com.ixvadex.mystreetviewapplibrary.MainActivity.class,
                new Intent().putExtra("selectedStreetPojo", place)).setup().get();
        // Idling lets the banner ad load: the container becomes VISIBLE, and the AdView's first
        // child is a TextView reading Ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adContainer).getVisibility());
        assertEquals("Ad", ((TextView) ((AdView) screen.findViewById(R.id.adView)).getChildAt(0)).getText().toString());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainButton).getVisibility());
        screen.findViewById(R.id.mainButton).performClick();
        // The main button opens Street View in the ru.yandex.yandexmaps package, as the newer
        // screen's info window does.
        assertEquals("ru.yandex.yandexmaps", Screens.started().getPackage());

        // Once the purchase flag is stored, a new screen hides the ad container entirely but keeps
        // the main button; this screen is built with no selected place.
        AppConstants.setBuyProPurchased(app, true);
        com.ixvadex.mystreetviewapplibrary.MainActivity pro = Robolectric.buildActivity(
                com.ixvadex.mystreetviewapplibrary.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pro.findViewById(R.id.adContainer).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.mainButton).getVisibility());
    }

    @Test
    public void theSuggestionProviderAnswersThreeCharactersOrMoreFromThePlacesServer() throws Exception {
        ReplacementServer.start();
        try {
            String authority = app.getString(com.ixvadex.geocoderlibrary.R.string.authority_search_suggestion_provider);
            // Checks that the string resource names an authority the package manager resolves to a
            // registered provider.
            assertEquals(authority, app.getPackageManager().resolveContentProvider(authority, 0).authority);
            Uri suggestions = Uri.parse("content://" + authority + "/search_suggest_query");
            // Robolectric creates the provider and registers it under that authority, so the
            // resolver query reaches it.
            Robolectric.setupContentProvider(PlacesSuggestionProvider.class, authority);

            // The query text goes in selectionArgs. Three characters return one row, whose column
            // 1 holds Paris, France and column 2 holds place-paris.
            Cursor found = app.getContentResolver().query(suggestions, null, null, new String[] { "par" }, null);
            assertEquals(1, found.getCount());
            found.moveToFirst();
            assertEquals("Paris, France", found.getString(1));
            assertEquals("place-paris", found.getString(2));

            // Two characters get a null cursor, not an empty one.
            assertNull(app.getContentResolver().query(suggestions, null, null, new String[] { "pa" }, null));
        } finally {
            // Stopping in finally means a failed assertion does not leave the server running for
            // later tests.
            ReplacementServer.stop();
        }
    }
}
