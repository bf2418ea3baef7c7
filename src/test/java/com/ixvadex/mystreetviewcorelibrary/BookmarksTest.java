/*
 * Robolectric tests of bookmarks: saving places from the main screen, the insert-or-update rule of
 * StreetViewHelper.saveBookmark, listing in GalleryGrid, renaming, deleting, picking a tile back
 * into the main screen and exporting JSON. The helpers read and write StreetDatabase directly,
 * where column 1 of each row holds a Java-serialized object. Tests can therefore seed rows of
 * different stored classes and check exactly what the screens wrote. Each test first resets
 * statics through Fresh so state from an earlier test cannot leak in.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.pojo.MyStreetViewMobile;
import com.ixvadex.pojo.StreetPojo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.StreetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Produces the bytes the database keeps in its blob column; closing the stream in the try
     * block flushes it before toByteArray reads the buffer.
     */
    private static byte[] serialize(Serializable object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    /**
     * Opens the database, deserializes the blob in column 1 of every row in cursor order and
     * closes the database, so each call sees the stored state at that moment. Rows of any
     * Serializable class come back as plain Objects for the caller to cast.
     */
    private List<Object> storedRows() throws Exception {
        StreetDatabase database = new StreetDatabase(app).open();
        List<Object> rows = new ArrayList<>();
        Cursor cursor = database.queryAll();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            rows.add(new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(1))).readObject());
        }
        database.close();
        return rows;
    }

    /**
     * Seeds one serialized row before a screen is built and returns the id StreetDatabase.insert
     * gives back.
     */
    private long store(Serializable row) throws Exception {
        StreetDatabase database = new StreetDatabase(app).open();
        long id = database.insert(serialize(row));
        database.close();
        return id;
    }

    /**
     * Builds a menu item whose getMenuInfo reports the given tile and position, like the info a
     * long press on a grid tile yields; position and row id are both set to position.
     */
    private static RoboMenuItem item(int id, final View tile, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(tile, position, position);
            }
        };
    }

    /**
     * Builds a StreetPojo at latitude lat and longitude 2 with a 40 by 30 JPEG thumbnail at
     * quality 70, so the gallery always has an image to decode.
     */
    private static StreetPojo named(String name, double lat) {
        StreetPojo pojo = new StreetPojo(lat, 2, null, 0, 15, 0, 0);
        pojo.setName(name);
        pojo.setThumbBitmapByteArray(MainActivityHelper.compressBitmap(
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, 70));
        return pojo;
    }

    /**
     * Asks the adapter for a fresh view at position and reads its label, so the text reflects the
     * adapter's current data rather than any view on screen.
     */
    private static TextView label(GridView grid, int position) {
        return (TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.grid_item_label);
    }

    @Test
    public void theCurrentPlaceAndASearchResultAreBookmarkedWithTheMapSnapshot() throws Exception {
        MainActivity screen = Screens.mainScreen();
        // Picking the first action from the menu this button opens should store the current place
        // as the only row, with the same latitude and a map thumbnail.
        screen.findViewById(R.id.imageButtonMenuWebView).performClick();
        Screens.pickAction(0);

        List<Object> rows = storedRows();
        assertEquals(1, rows.size());
        StreetPojo saved = (StreetPojo) rows.get(0);
        assertEquals(screen.currentPojo.getLat(), saved.getLat(), 1e-9);
        // decodeByteArray returns null for bytes it cannot read, so the next assert checks that a
        // real image was stored.
        Bitmap thumbnail = BitmapFactory.decodeByteArray(saved.getThumbBitmapByteArray(), 0, saved.getThumbBitmapByteArray().length);
        assertNotNull(thumbnail);
        ViewGroup croutons = (ViewGroup) screen.findViewById(R.id.LinearLayoutForCrouton);
        assertTrue(croutons.getChildCount() > 0);

        // A geocoder result gives the screen a search result; context item 3 on position 0
        // bookmarks it, and idling the main looper runs any work the save posted, after which the
        // new row is second with latitude 40.7.
        screen.onResultReceived(new ArrayList<>(Arrays.asList(new GeoCoderPoint(40.7, -74.0, "Here", null, null))));
        screen.onContextItemSelected(item(3, null, 0));
        shadowOf(Looper.getMainLooper()).idle();
        rows = storedRows();
        assertEquals(2, rows.size());
        assertEquals(40.7, ((StreetPojo) rows.get(1)).getLat(), 1e-9);
    }

    @Test
    public void aNewBookmarkIsInsertedAKnownOneUpdatedAndAMissingIdInsertedAgain() throws Exception {
        // Id -1 inserts and returns a positive id; passing that id back updates the same row, so
        // the count stays 1 and the name becomes renamed; id 999 has no row, so it is inserted
        // with a new id, giving two rows.
        Bitmap map = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        long first = StreetViewHelper.saveBookmark(app, -1, named("one", 1), map);
        assertTrue(first > 0);

        assertEquals(first, StreetViewHelper.saveBookmark(app, first, named("renamed", 1), map));
        assertEquals(1, storedRows().size());
        assertEquals("renamed", ((StreetPojo) storedRows().get(0)).getName());

        long other = StreetViewHelper.saveBookmark(app, 999, named("two", 2), map);
        assertTrue(other != 999 && other != first);
        assertEquals(2, storedRows().size());
    }

    @Test
    public void savedLocationsShowEachStoredFormatAndTheEmptyView() throws Exception {
        // A database left at schema version 1 is rebuilt empty.
        app.getDatabasePath("mapsruler2").getParentFile().mkdirs();
        // The file is built by hand with the current table at version 1, so opening GalleryGrid
        // goes through the upgrade path; with no rows the empty view shows and the latest toast is
        // the long-press delete hint.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("mapsruler2"), null);
        old.execSQL(StreetDatabase.buildCreateTableSql(StreetDatabase.TABLE_NAME, StreetDatabase.TABLE_COLUMNS));
        old.setVersion(1);
        old.close();
        GalleryGrid empty = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.linearLayoutEmptyListView).getVisibility());
        assertEquals(app.getString(R.string.toast_press_select_long_delete), ShadowToast.getTextOfLatestToast());

        // Two stored classes in one table: a StreetPojo and a MyStreetViewMobile whose name comes
        // as two strings; the adapter lists both and keeps insertion order.
        store(named("Eiffel Tower", 48.85));
        store(new MyStreetViewMobile(41.0, 29.0, 1, 5, 90, 15, "Galata ", "Tower"));
        GalleryGrid gallery = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.myGridGallery);

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.linearLayoutEmptyListView).getVisibility());
        assertEquals("Eiffel Tower", label(grid, 0).getText().toString());

        // Clicking tile 1 puts a StreetPojo into the result's selectedStreetPojo extra: the
        // MyStreetViewMobile row is converted, its name joins "Galata " and "Tower", and tilt 5
        // and bearing 90 are kept.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        StreetPojo picked = (StreetPojo) shadowOf(gallery).getResultIntent().getSerializableExtra("selectedStreetPojo");
        assertEquals("Galata Tower", picked.getName());
        assertEquals(5f, picked.getTilt(), 0);
        assertEquals(90f, picked.getBearing(), 0);
    }

    @Test
    public void aPickedTileOpensStreetViewFromTheMainScreen() throws Exception {
        // Full round trip: the main menu's third action starts GalleryGrid for a result, a tile
        // click finishes the gallery, and the returned pick makes the main screen start an intent
        // for an external package whose data gives the point as longitude then latitude, here
        // 2.0,48.85.
        store(named("Eiffel Tower", 48.85));
        MainActivity screen = Screens.mainScreen();
        screen.findViewById(R.id.buttonMenu).performClick();
        Screens.pickAction(2);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;

        GalleryGrid grid = Robolectric.buildActivity(GalleryGrid.class, gallery).setup().get();
        GridView tiles = (GridView) grid.findViewById(R.id.myGridGallery);
        tiles.performItemClick(tiles.getAdapter().getView(0, null, tiles), 0, 0);
        assertTrue(grid.isFinishing());
        // receiveResult passes the gallery's result intent with RESULT_OK to the main screen, as
        // the system would once the gallery has finished.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, shadowOf(grid).getResultIntent());

        Intent streetView = shadowOf(screen).getNextStartedActivity();
        assertEquals("ru.yandex.yandexmaps", streetView.getPackage());
        assertTrue(streetView.getDataString().contains("panorama[point]=2.0,48.85"));
    }

    @Test
    public void aTileCanBeRenamedInPlaceAndDeleted() throws Exception {
        store(named("Old name", 10));
        long second = store(named("Second", 20));
        GalleryGrid gallery = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.myGridGallery);

        // Rename runs through the set-name item and its AlertDialog, whose view is the EditText;
        // the positive button applies the text, and after idling the label at position 0 changes
        // while the database still holds two rows.
        gallery.onContextItemSelected(item(GalleryGrid.CONTEXT_MENU_SET_NAME, null, 0));
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("New name");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New name", label(grid, 0).getText().toString());
        assertEquals(2, storedRows().size());

        // Delete on position 0 removes the tile from the adapter and its row from the database,
        // leaving the second bookmark, latitude 20, first in both.
        gallery.onContextItemSelected(item(GalleryGrid.CONTEXT_MENU_DELETE_VIEW, null, 0));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Second", label(grid, 0).getText().toString());
        assertEquals(20, ((StreetPojo) storedRows().get(0)).getLat(), 1e-9);
        assertTrue(second > 0);
    }

    @Test
    public void aDebuggableBuildExportsEverySavedViewAsJsonByMail() throws Exception {
        store(named("Eiffel Tower", 48.85));
        // Without FLAG_DEBUGGABLE the options menu stays empty, so the export is not offered.
        GalleryGrid release = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        RoboMenu releaseMenu = new RoboMenu(release);
        release.onCreateOptionsMenu(releaseMenu);
        assertEquals(0, releaseMenu.size());

        // Setting the flag on the application's shared ApplicationInfo before building a new
        // gallery adds the export item; it starts a chooser around a text intent whose JSON opens
        // with a StreetPojoLists array holding each saved view.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        GalleryGrid gallery = Robolectric.buildActivity(GalleryGrid.class).setup().get();
        RoboMenu menu = new RoboMenu(gallery);
        gallery.onCreateOptionsMenu(menu);
        gallery.onOptionsItemSelected(menu.getItem(0));

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String json = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(json.startsWith("{\"StreetPojoLists\":\n[\n{"));
        assertTrue(json.contains("\"name\":\"Eiffel Tower\""));
    }
}
