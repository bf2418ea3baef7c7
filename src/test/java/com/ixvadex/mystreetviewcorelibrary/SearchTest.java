/*
 * Robolectric tests of MainActivity's place search, driven as a user would drive it. search()
 * types into the field and clicks the search button. The tests then check the map camera, the
 * result list and its thumbnails, the no-result text, dialogs, suggestions, croutons and the row
 * context menu. Results arrive off the main thread, so each check that depends on them goes
 * through waitFor. setUp builds a new screen for every test after starting ReplacementServer, and
 * tearDown stops it.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import devicegeocoder.DeviceGeocoder;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Context app;
    private MainActivity screen;
    private AutoCompleteTextView field;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        // Reset every time because aFailedSuggestionLookupShowsTheNetworkErrorCrouton sets this
        // static flag to true.
        DeviceGeocoder.offline = false;
        screen = Screens.mainScreen();
        field = (AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1);
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
    }

    /**
     * Polls done up to 200 times. Each round sleeps 20 ms of real time so background work can
     * progress, then runs 20 ms of main-looper work so that results posted back to the UI are
     * delivered. A condition that is already true returns at once. One still false after about 4
     * seconds fails the test through the final assert instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The text is set first because the click searches for whatever the field holds; results come
     * later, so callers follow this with waitFor.
     */
    private void search(String text) {
        field.setText(text);
        screen.findViewById(R.id.buttonSearch).performClick();
    }

    private CameraPosition camera() {
        return screen.mapController.getMap().getCameraPosition();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.listViewAddress);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void onePlaceFoundShowsTheMapThereInPlaceOfTheList() throws Exception {
        search("Springfield");
        // Springfield gives three results and shows the list, so the Pisa search after it proves
        // that a single result hides the list and moves the camera there.
        waitFor(() -> list().getAdapter().getCount() == 3);
        search("Pisa");
        waitFor(() -> Math.abs(camera().target.latitude - 43.722952) < 1e-9);
        assertEquals(10.396597, camera().target.longitude, 1e-9);
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayoutContainerListView).getVisibility());
    }

    @Test
    public void severalPlacesFillTheListWithTheirRowsAndThumbnails() throws Exception {
        search("Springfield");
        waitFor(() -> list().getAdapter().getCount() == 3);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeLayoutContainerListView).getVisibility());
        // A null convertView makes getView inflate row 1 afresh; each of its texts starts with a
        // space.
        View row = list().getAdapter().getView(1, null, list());
        assertEquals(" Springfield", text(row, R.id.TextView01));
        assertEquals(" Springfield, United States", text(row, R.id.TextView02));
        assertEquals(" Springfield, MO", text(row, R.id.TextView03));

        // Three addresses give three cached thumbnails, and idle() lets the rows show them.
        // assertSame proves that the first row displays the very bitmap cached under its address's
        // hashCode, which is 150 by 100 pixels.
        waitFor(() -> screen.thumbnailCache.size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) list().getChildAt(0).findViewById(R.id.DisplayPicture)).getDrawable()).getBitmap();
        assertSame(screen.thumbnailCache.get(screen.addressList.get(0).hashCode()), thumbnail);
        assertEquals(150, thumbnail.getWidth());
        assertEquals(100, thumbnail.getHeight());
    }

    @Test
    public void noPlaceFoundOpensTheListWithTheNoResultText() throws Exception {
        search("Atlantis");
        waitFor(() -> screen.findViewById(R.id.textViewNoResult).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relativeLayoutContainerListView).getVisibility());
    }

    @Test
    public void emptyTextSearchesNothingAndNoNetworkShowsDialogOne() {
        // An empty field must not search: no dialog appears and the list container stays hidden.
        search("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, screen.findViewById(R.id.relativeLayoutContainerListView).getVisibility());

        // With no active network, the no-internet dialog is there right after the click, with no
        // waiting or idling, so the click shows it synchronously.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("Pisa");
        assertEquals(app.getString(R.string.dialog_title_no_internet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aThumbnailThatFailsKeepsTheBlankOneAndTheWarningCanBeDismissedForGood() throws Exception {
        // With the server stopped the thumbnail downloads fail, while the lookup still yields
        // three rows. Waiting until fetchingThumbnails is false makes every failure handled before
        // the checks.
        ReplacementServer.stop();
        search("Springfield");
        waitFor(() -> list().getAdapter().getCount() == 3);
        waitFor(() -> !screen.fetchingThumbnails);

        assertTrue(screen.thumbnailCache.isEmpty());
        ImageView picture = (ImageView) list().getChildAt(0).findViewById(R.id.DisplayPicture);
        assertSame(screen.blankThumbnail, ((BitmapDrawable) picture.getDrawable()).getBitmap());
        View warning = screen.findViewById(R.id.linearLayoutWarning);
        assertEquals(View.VISIBLE, warning.getVisibility());

        // Dismissing the warning stores isWarningDisabledBlankThumb as true. Feeding the same
        // results back through onResultReceived leaves it hidden, so the choice holds for later
        // results.
        screen.findViewById(R.id.imageButtonClearWarning).performClick();
        assertEquals(View.GONE, warning.getVisibility());
        assertTrue(Fresh.preferences(app).getBoolean("isWarningDisabledBlankThumb", false));
        screen.onResultReceived(screen.addressList);
        assertEquals(View.GONE, warning.getVisibility());
    }

    @Test
    public void typingFillsSuggestionsAndPickingOneMovesTheMapAndNamesIt() throws Exception {
        field.requestFocus();
        field.setText("Pisa");
        waitFor(() -> field.getAdapter().getCount() == 1);
        field.showDropDown();

        // The latest ListPopupWindow is the drop-down just shown. Clicking its first row writes
        // the suggestion into the field and moves the camera to Pisa's latitude.
        ListView dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        dropDown.performItemClick(dropDown.getAdapter().getView(0, null, dropDown), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Pisa", field.getText().toString());
        assertEquals(43.722952, camera().target.latitude, 1e-9);
    }

    @Test
    public void aFailedSuggestionLookupShowsTheNetworkErrorCrouton() throws Exception {
        // With the device geocoder offline the adapter still holds one entry, but its item is
        // null.
        DeviceGeocoder.offline = true;
        field.requestFocus();
        field.setText("Pisa");
        waitFor(() -> field.getAdapter().getCount() == 1);
        field.showDropDown();

        ListView dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        assertNull(dropDown.getItemAtPosition(0));
        // The handler is called directly with a null view because the row has no item to click; it
        // must answer with the network-error crouton in linearLayoutForCrouton.
        screen.onSuggestionClicked(dropDown, null, 0, 0);
        ViewGroup croutons = (ViewGroup) screen.findViewById(R.id.linearLayoutForCrouton);
        waitFor(() -> croutons.getChildCount() > 0);
        assertEquals(app.getString(R.string.alert_network_error_try_again), findText(croutons).getText().toString());
    }

    /**
     * Depth-first: it returns the view itself if it is a TextView, else the first one found in
     * child order, else null. The loop condition stops at once for a view that is not a ViewGroup.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theClearButtonShowsWhileThereIsTextAndClearsIt() {
        View clear = screen.findViewById(R.id.imageButtonClear);
        field.setText("Pi");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    public void aResultRowOpensStreetViewAndItsMenuShowsDetails() throws Exception {
        search("Springfield");
        waitFor(() -> list().getAdapter().getCount() == 3);

        // The started intent gives its point as longitude then latitude, so row 2 lies at
        // longitude -72.59, latitude 42.1.
        list().performItemClick(list().getAdapter().getView(2, null, list()), 2, 2);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("panorama[point]=-72.59,42.1"));

        // Menu info for position 0, which the overridden getMenuInfo hands to
        // onContextItemSelected. Item 1 then opens street view for row 0 at -89.65, 39.78, and
        // item 2 opens a details dialog.
        final ContextMenu.ContextMenuInfo row = new AdapterView.AdapterContextMenuInfo(list().getChildAt(0), 0, 0);
        screen.onContextItemSelected(new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        });
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("panorama[point]=-89.65,39.78"));

        screen.onContextItemSelected(new RoboMenuItem(2) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        });
        // The message joins row 0's three texts with single spaces, without their leading spaces,
        // and ends with two line breaks. The screen stays open.
        assertEquals("Springfield Springfield, United States Springfield, IL\n\n",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(screen.isFinishing());
    }
}
