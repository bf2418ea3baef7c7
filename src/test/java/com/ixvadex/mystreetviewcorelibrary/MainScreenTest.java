/*
 * Robolectric tests of the street-view map screen, built through Screens so that it starts as the
 * menu tile would and the main looper is idled. They cover the start place and its marker, intent
 * extras, map taps and the permission-gated my-location flow. They also cover the quick-action and
 * overflow popups, the tutorial showcase, back handling, state across recreate and the no-network
 * dialog. Most checks click views and then read the camera, the current StreetPojo or the next
 * started intent. Screens.started drains the launch queue, so the order of clicks and reads
 * matters.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.maps.model.CameraPosition;
import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.pojo.StreetPojo;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        // The application context, used for system services, string resources and permission
        // grants.
        app = RuntimeEnvironment.getApplication();
    }

    private static CameraPosition camera(MainActivity screen) {
        // Reads the camera of the map held by mapController; tests compare its target with
        // currentPojo to within 1e-9 degrees.
        return screen.mapController.getMap().getCameraPosition();
    }

    private static View mapView(MainActivity screen) {
        return screen.findViewById(R.id.mapFragmentNative);
    }

    private static View markerView(MainActivity screen) {
        // The marker is found as a child view of the map whose tag is a Marker; null means no such
        // view is present.
        ViewGroup map = (ViewGroup) mapView(screen);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void openedFromTheMenuTheMapShowsAStartPlaceWithItsMarker() {
        ActivityMainMenu menu = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
        // The Street View tile first shows the interstitial dialog. Dismissing it and idling lets
        // the menu start the main screen, and that started intent is then built into a real
        // activity.
        menu.findViewById(R.id.linearLayoutStreetView).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity screen = Screens.mainScreenController(Screens.started()).get();

        // With no selected place in the intent, the start place is one of the
        // AppConstants.streetPojos entries, and the camera centres on it.
        assertTrue(Arrays.asList(AppConstants.streetPojos).contains(screen.currentPojo));
        assertEquals(screen.currentPojo.getLat(), camera(screen).target.latitude, 1e-9);
        assertEquals(screen.currentPojo.getLng(), camera(screen).target.longitude, 1e-9);
        assertNotNull(markerView(screen));
    }

    @Test
    public void aSelectedPlaceInTheIntentReplacesTheStartPlace() {
        StreetPojo selected = new StreetPojo(41.0086, 28.9802, null, 0, 15, 0, 90);
        // A StreetPojo under the selectedStreetPojo extra takes the place of the start place, so
        // the camera lands on 41.0086, 28.9802.
        MainActivity screen = Screens.mainScreenController(Screens.fromMenu().putExtra("selectedStreetPojo", selected)).get();

        assertEquals(41.0086, camera(screen).target.latitude, 1e-9);
        assertEquals(28.9802, camera(screen).target.longitude, 1e-9);
    }

    @Test
    public void theMarkersInfoWindowShowsItsTextsAndOpensStreetViewThere() {
        MainActivity screen = Screens.mainScreen();
        View marker = markerView(screen);
        assertNotNull("the marker stays after the map moved to the start place", marker);

        // Clicking the marker view opens its info window, whose texts fill the txtv_titlee and
        // txtv_snippett views.
        marker.performClick();
        assertEquals("Street View", ((TextView) screen.findViewById(R.id.txtv_titlee)).getText().toString());
        assertEquals("        -->", ((TextView) screen.findViewById(R.id.txtv_snippett)).getText().toString());

        ((View) screen.findViewById(R.id.txtv_titlee).getParent()).performClick();
        // Clicking the info window's parent opens a panorama in the ru.yandex.yandexmaps package;
        // its URL lists longitude before latitude.
        Intent streetView = Screens.started();
        assertEquals("ru.yandex.yandexmaps", streetView.getPackage());
        assertTrue(streetView.getDataString().contains(
                "panorama[point]=" + screen.currentPojo.getLng() + "," + screen.currentPojo.getLat()));
    }

    @Test
    public void aMapTapMakesThatPointTheCurrentPlace() {
        MainActivity screen = Screens.mainScreen();
        StreetPojo before = screen.currentPojo;
        View map = mapView(screen);
        long now = SystemClock.uptimeMillis();
        // A tap at a quarter of the width and height lands above and left of the centre. The new
        // place should therefore have a higher latitude and a lower longitude than the old one.
        // DOWN and UP at the same time and point make a tap, not a drag.
        float x = map.getWidth() / 4f;
        float y = map.getHeight() / 4f;
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The screen holds a new StreetPojo object, and the camera recentres on it.
        assertTrue(screen.currentPojo != before);
        assertTrue(screen.currentPojo.getLat() > before.getLat());
        assertTrue(screen.currentPojo.getLng() < before.getLng());
        assertEquals(screen.currentPojo.getLat(), camera(screen).target.latitude, 1e-9);
        assertEquals(screen.currentPojo.getLng(), camera(screen).target.longitude, 1e-9);
    }

    @Test
    public void fullScreenAndShuffleOpenStreetViewInGoogleMaps() {
        // The maps package is installed before the screen is built; the next test shows shuffle
        // GONE without it.
        Screens.installGoogleMaps();
        MainActivity screen = Screens.mainScreen();
        screen.currentPojo = new StreetPojo(48.858448, 2.294476, null, 0, 15, 0, 21);

        screen.findViewById(R.id.imageButtonFullScreen).performClick();
        Intent fullScreen = Screens.started();
        assertEquals("com.google.android.apps.maps", fullScreen.getPackage());
        // Constructor values trace into the URL: 48.858448 and 2.294476 become cbll, the 21
        // becomes the second cbp field 21.0, and the 15 becomes mz=15.
        assertEquals("google.streetview:cbll=48.858448,2.294476&cbp=0,21.0,0,0.0,0.0&mz=15", fullScreen.getDataString());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonShuffle).getVisibility());
        screen.findViewById(R.id.buttonShuffle).performClick();
        Intent shuffled = Screens.started();
        assertEquals("com.google.android.apps.maps", shuffled.getPackage());
        // Shuffle stores a place from AppConstants.streetPojos as currentPojo and opens it in the
        // same package.
        assertTrue(shuffled.getDataString().startsWith("google.streetview:"));
        assertTrue(Arrays.asList(AppConstants.streetPojos).contains(screen.currentPojo));
    }

    @Test
    public void shuffleIsHiddenWithoutGoogleMaps() {
        MainActivity screen = Screens.mainScreen();
        assertEquals(View.GONE, screen.findViewById(R.id.buttonShuffle).getVisibility());
    }

    @Test
    public void myLocationAsksForPermissionThenMakesTheLastKnownLocationTheCurrentPlace() {
        MainActivity screen = Screens.mainScreen();
        screen.findViewById(R.id.buttonMyLocation).performClick();
        // The button requests permissions instead of reading a location, and the request must
        // include fine location.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        // The last known GPS location is set before the permission result arrives, because
        // handling that result reads it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // An int array of zeros means every permission was granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        screen.onRequestPermissionsResult(screen.locationPermissionRequestCode, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(52.52, camera(screen).target.latitude, 1e-9);
        assertEquals(13.405, camera(screen).target.longitude, 1e-9);
        screen.findViewById(R.id.imageButtonFullScreen).performClick();
        // With no maps package installed, full screen uses the panorama URL with longitude first:
        // 13.405,52.52.
        assertTrue(Screens.started().getDataString().contains("panorama[point]=13.405,52.52"));
    }

    @Test
    public void shareInTheQuickActionMenuSaysItIsComingSoon() {
        MainActivity screen = Screens.mainScreen();
        screen.findViewById(R.id.imageButtonMenuWebView).performClick();
        // The menu opens above the button, which sits low on the screen, and points down at it.
        assertEquals(View.VISIBLE, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.ixvadex.mobilerisecommonlibrary.R.id.arrow_down).getVisibility());
        // Position 1 is the first item child of the tracks2 row; see Screens.pickAction.
        Screens.pickAction(1);
        assertEquals(app.getString(R.string.coming_soon_in_next_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOverflowMenuOpensItsDialogsAndScreens() {
        MainActivity screen = Screens.mainScreen();
        View menuButton = screen.findViewById(R.id.buttonMenu);

        // The popup is reopened before each pick, and positions 0 to 4 alternate between its two
        // rows.
        menuButton.performClick();
        Screens.pickAction(0);
        assertEquals(app.getString(R.string.give_five_star_message_1),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        menuButton.performClick();
        Screens.pickAction(1);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the share dialog leads to an ACTION_CHOOSER intent.
        shadowOf(chooser).clickOnItem(1);
        assertEquals(Intent.ACTION_CHOOSER, Screens.started().getAction());

        menuButton.performClick();
        Screens.pickAction(2);
        // The gallery is started for a result, so it is read from the for-result queue rather than
        // through Screens.started.
        assertEquals(GalleryGrid.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        menuButton.performClick();
        Screens.pickAction(3);
        assertEquals(SettingsActivity.class.getName(), Screens.started().getComponent().getClassName());

        menuButton.performClick();
        Screens.pickAction(4);
        assertEquals(ActivityBuyPro.class.getName(), Screens.started().getComponent().getClassName());
    }

    /** The main screen in a package whose name holds BOSV. */
    public static class BosvMainActivity extends com.ixvadex.mystreetview.MainActivity {
        /**
         * Wraps the real application context with only getPackageName overridden, so the screen
         * sees a name containing BOSV while everything else comes from the wrapped context.
         */
        @Override
        public Context getApplicationContext() {
            return new android.content.ContextWrapper(super.getApplicationContext()) {
                @Override
                public String getPackageName() {
                    return "com.ixvadex.mystreetviewBOSV";
                }
            };
        }
    }

    @Test
    public void aBosvPackageGetsNoBuyProItem() {
        BosvMainActivity screen = Robolectric.buildActivity(BosvMainActivity.class, Screens.fromMenu()).setup().get();
        screen.findViewById(R.id.buttonMenu).performClick();
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.ixvadex.mobilerisecommonlibrary.R.id.tracks);
        // The tracks row holds a spacer plus the even positions. The missing third child is
        // position 4, which opens ActivityBuyPro in the overflow test.
        assertEquals("a spacer and the items at positions 0 and 2", 3, items.getChildCount());
    }

    @Test
    public void theTutorialWalksTheControlsThenHides() {
        Screens.installGoogleMaps();
        MainActivity screen = Screens.mainScreen();
        // Choosing the first item of dialog 52 starts the tutorial, which also stores
        // isShowCaseTutorialShown as true in preferences.
        screen.showDialog(52);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        ShowcaseView showcase = screen.tutorialShowcase;
        assertTrue(showcase.isShowing());
        assertTrue(Fresh.preferences(app).getBoolean("isShowCaseTutorialShown", false));
        View next = showcase.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
        int[] steps = { R.id.buttonShuffle, R.id.imageButtonFullScreen, R.id.mapFragmentNative };
        int[] showcaseAt = new int[2];
        // Target points are in window coordinates, so the showcase's own window offset is
        // subtracted before comparing with its local showcase X and Y.
        showcase.getLocationInWindow(showcaseAt);
        for (int target : steps) {
            next.performClick();
            // Each next press moves the showcase on to shuffle, then full screen, then the map;
            // 200 ms of looper time lets the move finish before the point is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Point expected = new ViewTarget(target, screen).getPoint();
            assertEquals(expected.x - showcaseAt[0], showcase.getShowcaseX());
            assertEquals(expected.y - showcaseAt[1], showcase.getShowcaseY());
        }
        // A fourth press after the map step ends the tutorial, and two seconds of looper time let
        // it hide.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(showcase.isShowing());
    }

    @Test
    public void backBringsHiddenControlsBackFirstThenCloses() {
        MainActivity screen = Screens.mainScreen();
        View controls = screen.findViewById(R.id.linearLayoutBottomContainer);
        // Moving the bottom controls up by their height plus one pixel puts them fully out of
        // view.
        controls.setTranslationY(-controls.getHeight() - 1);

        // The first back press brings the controls back to translation 0 within a second and keeps
        // the screen open; only the second press finishes it.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        assertEquals(0f, controls.getTranslationY(), 0.01f);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePlaceAndTheResultListSurviveARecreate() {
        ActivityController<com.ixvadex.mystreetview.MainActivity> controller = Screens.mainScreenController(Screens.fromMenu());
        MainActivity screen = controller.get();
        screen.currentPojo = new StreetPojo(35.6762, 139.6503, null, 0, 15, 0, 0);
        ArrayList<GeoCoderPoint> results = new ArrayList<>(Arrays.asList(new GeoCoderPoint(1, 2, "A", "B", "C")));
        // Geocoder results delivered this way are kept in addressList.
        screen.onResultReceived(results);

        // recreate saves state, destroys the activity and rebuilds it, and controller.get then
        // returns the new instance. That instance must hold the same place, an equal result list
        // and a camera on 35.6762.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity recreated = controller.get();

        assertEquals(35.6762, recreated.currentPojo.getLat(), 1e-9);
        assertEquals(results, recreated.addressList);
        assertEquals(35.6762, camera(recreated).target.latitude, 1e-9);
    }

    @Test
    public void withoutANetworkOnResumeDialogOneClosesTheScreen() {
        // A null active network is set before the screen starts, so its resume sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity screen = Screens.mainScreen();

        AlertDialog noNetwork = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_title_no_internet), shadowOf(noNetwork).getTitle().toString());
        // The positive button of the no-internet dialog finishes the screen.
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
