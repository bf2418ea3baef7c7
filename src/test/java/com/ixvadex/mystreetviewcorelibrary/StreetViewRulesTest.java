/*
 * Robolectric tests of how a place is picked and opened. MainActivityHelper.getStreetPojoOrDefault
 * draws from the places that cache() writes to StreetPojoCache. StreetViewHelper.openStreetView
 * turns a StreetPojo into an intent for Google Maps, for Yandex Maps, or for the store page of
 * Yandex Maps. Started intents and toasts are read back through Robolectric's shadows.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.ixvadex.pojo.StreetPojo;
import com.ixvadex.pojo.StreetPojoList;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import app.core.StreetPojoCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StreetViewRulesTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static StreetPojo place(long id, int mode) {
        StreetPojo pojo = new StreetPojo(id, id, null, 0, 15, 0, 0);
        pojo.setId(id);
        pojo.setMode(mode);
        return pojo;
    }

    private void cache(StreetPojo... places) {
        StreetPojoList list = new StreetPojoList();
        Hashtable<Long, StreetPojo> table = new Hashtable<>();
        for (StreetPojo place : places) {
            table.put(place.getId(), place);
        }
        list.setHashtableStreetPojos(table);
        StreetPojoCache.savePojoList(app, list);
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startPlacesComeFromTheCacheWithoutRepeatsUntilAllAreSeen() {
        cache(place(1, 0), place(2, 0), place(3, 0));
        MainActivityHelper helper = new MainActivityHelper();

        Set<Long> seen = new HashSet<>();
        // Three draws from three cached places must give each id once, and a fourth draw still
        // returns one of them.
        for (int i = 0; i < 3; i++) {
            seen.add(helper.getStreetPojoOrDefault(app, 1).getId());
        }
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L)), seen);
        assertTrue(seen.contains(helper.getStreetPojoOrDefault(app, 1).getId()));
    }

    @Test
    public void theModeFilterSkipsOtherModesAndModeZeroMatchesEvery() {
        cache(place(1, 2), place(2, 0), place(3, 1));
        MainActivityHelper helper = new MainActivityHelper();

        // Six draws with filter 1 never return the mode-2 place.
        for (int i = 0; i < 6; i++) {
            assertTrue(helper.getStreetPojoOrDefault(app, 1).getMode() != 2);
        }
    }

    @Test
    public void anEmptyCacheFallsBackToTheFamousPlaces() {
        // Nothing is cached here, so the helper falls back to one of AppConstants.streetPojos.
        assertTrue(Arrays.asList(AppConstants.streetPojos).contains(new MainActivityHelper().getStreetPojoOrDefault(app, 1)));
    }

    @Test
    public void googleMapsGetsThePanoramaIdFormWhenThereIsOne() {
        Screens.installGoogleMaps();
        // With a panorama id, the Google Maps intent uses the panoid form: the last constructor
        // value, 90, becomes the second cbp field, 10 becomes the last cbp field, and 15 becomes
        // mz.
        StreetViewHelper.openStreetView(app, new StreetPojo(43.722426, 10.396523, "0VrJikRe3Pt6SH4il7b2ow", 1, 15, 10, 90));

        Intent streetView = started();
        assertEquals("com.google.android.apps.maps", streetView.getPackage());
        assertEquals("google.streetview:panoid=0VrJikRe3Pt6SH4il7b2ow&cbp=0,90.0,0,1.0,10.0&mz=15", streetView.getDataString());
    }

    @Test
    public void customPanoramasAreRefused() {
        Screens.installGoogleMaps();
        // This panorama id is refused: no activity starts, and a toast explains why instead.
        StreetViewHelper.openStreetView(app, new StreetPojo(1, 2, "CAoSLEFGMVFpcE1", 0, 15, 0, 0));

        assertNull(started());
        assertEquals("Currently,  Custom Street Panoramas can not be opened on Maps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutGoogleMapsYandexMapsOpensElseItsStorePage() {
        StreetPojo eiffel = new StreetPojo(48.858448, 2.294476, null, 0, 15, 5, 21);
        // Google Maps is not installed, so a Yandex intent is started. It gives the point as
        // longitude then latitude, and the direction as 21.0 then 5.0, the last two constructor
        // values in reverse order.
        StreetViewHelper.openStreetView(app, eiffel);
        Intent yandex = started();
        assertEquals("ru.yandex.yandexmaps", yandex.getPackage());
        assertEquals("yandexmaps://?panorama[point]=2.294476,48.858448&panorama[direction]=21.0,5.0&panorama[span]=130.000000,71.919192",
                yandex.getDataString());

        // checkActivities(true) makes starting an intent that nothing resolves fail. The Yandex
        // intent now fails, and the helper opens the store page registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=ru.yandex.yandexmaps")), store);
        StreetViewHelper.openStreetView(app, eiffel);
        assertEquals("market://details?id=ru.yandex.yandexmaps", started().getDataString());
    }
}
