/*
 * Robolectric tests of the street list behind the main screen. Opening MainActivity downloads the
 * list from ReplacementServer into StreetPojoCache. The tests check what is cached, when
 * needsDataRefresh asks for a new download, how a download merges, and how start and shuffle
 * places are drawn. cache() writes a chosen list straight to the cache, and finishDownload() waits
 * for a started download to end.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.ixvadex.pojo.StreetPojo;
import com.ixvadex.pojo.StreetPojoList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.StreetPojoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class StreetListTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ReplacementServer.stop();
        // One test points the server at another file through this property; clearing it keeps
        // later tests on the default list.
        System.clearProperty("replacementserver.streetlist");
    }

    /** Lets a started street list download finish. */
    private static void finishDownload() throws Exception {
        // AsyncTask.SERIAL_EXECUTOR runs tasks one at a time in order, so this latch counts down
        // only after the download queued before it has finished its background work. Idling the
        // main looper then delivers the download's result. The wait is bounded at ten seconds.
        CountDownLatch before = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(before::countDown);
        assertTrue(before.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen and lets its street list download finish. */
    private MainActivity openAndRefresh() throws Exception {
        MainActivity screen = Screens.mainScreen();
        finishDownload();
        return screen;
    }

    /**
     * Both coordinates are set to the id, and the id is set too, since cache() keys its table on
     * it.
     */
    private static StreetPojo place(long id, String name, String country) {
        StreetPojo pojo = new StreetPojo(id, id, null, 0, 15, 0, 0);
        pojo.setId(id);
        pojo.setName(name);
        pojo.setCountryCode(country);
        return pojo;
    }

    /**
     * Null places are left out of the table but kept in the list. No places at all give a null
     * list, not an empty one.
     */
    private void cache(int version, StreetPojo... list) {
        StreetPojoList cached = new StreetPojoList();
        cached.setVersion(version);
        Hashtable<Long, StreetPojo> table = new Hashtable<>();
        for (StreetPojo pojo : list) {
            if (pojo != null) {
                table.put(pojo.getId(), pojo);
            }
        }
        cached.setHashtableStreetPojos(table);
        cached.setStreetPojoList(list.length == 0 ? null : new ArrayList<>(Arrays.asList(list)));
        StreetPojoCache.savePojoList(app, cached);
    }

    @Test
    public void theShippedVersionReachesTheMainScreenWhichDownloadsAndCachesTheWholeList() throws Exception {
        openAndRefresh();

        StreetPojoList cached = StreetPojoCache.loadPojoList(app);
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L)), cached.getHashtableStreetPojos().keySet());
        assertEquals(9, cached.getVersion());
        assertTrue(cached.getFetchTime() > 0);
    }

    @Test
    public void aRefreshIsNeededOnlyForANewerVersionOrAMissingOrIncompleteList() throws Exception {
        MainActivity screen = openAndRefresh();

        // A version-9 cache with one complete place needs no refresh for version 9, but version 10
        // does.
        cache(9, place(1, "A", "FR"));
        assertFalse(screen.needsDataRefresh(9));
        assertTrue(screen.needsDataRefresh(10));
        cache(9);
        assertTrue(screen.needsDataRefresh(9));
        // An empty array also yields a null list through cache(), so the list is reloaded and
        // saved again as an empty ArrayList to cover the empty case.
        cache(9, new StreetPojo[0]);
        StreetPojoList empty = StreetPojoCache.loadPojoList(app);
        empty.setStreetPojoList(new ArrayList<StreetPojo>());
        StreetPojoCache.savePojoList(app, empty);
        assertTrue(screen.needsDataRefresh(9));
        // A list holding a null place, and then a place without a country code, both count as
        // incomplete.
        cache(9, (StreetPojo) null);
        assertTrue(screen.needsDataRefresh(9));
        cache(9, place(1, "A", null));
        assertTrue(screen.needsDataRefresh(9));
    }

    @Test
    public void theDownloadIsMergedByIdKeepingTheLastPlace() throws Exception {
        MainActivity screen = openAndRefresh();
        // Version 0 is cached with a stale name for id 1 and an id, 99, that the download lacks;
        // fetching version 9 starts a new download.
        cache(0, place(1, "Old name", "FR"), place(99, "Kept", "TR"));

        screen.onVersionFetched(9);
        finishDownload();

        Hashtable<Long, StreetPojo> table = StreetPojoCache.loadPojoList(app).getHashtableStreetPojos();
        // After the merge, id 1 carries the downloaded name, 99 survives, and id 8, the last
        // downloaded place, is present.
        assertEquals("Eiffel Tower, Paris", table.get(1L).getName());
        assertEquals("Kept", table.get(99L).getName());
        assertNotNull("the last downloaded place", table.get(8L));
    }

    @Test
    public void startPlaceAndShuffleDrawFromTheRefreshedListByMode() throws Exception {
        Screens.installGoogleMaps();
        openAndRefresh();
        // A second screen is opened after the refresh so that its start place is drawn from the
        // downloaded list.
        MainActivity screen = Screens.mainScreen();
        Long start = screen.currentPojo.getId();
        assertNotNull(start);

        Set<Long> shuffled = new HashSet<>();
        // Each of five shuffles must toast the new place's name and skip mode 2. Together they
        // give five different ids, none of them the start place.
        for (int i = 0; i < 5; i++) {
            screen.findViewById(R.id.buttonShuffle).performClick();
            assertEquals(screen.currentPojo.getName(), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.currentPojo.getMode() != 2);
            shuffled.add(screen.currentPojo.getId());
        }
        assertEquals(5, shuffled.size());
        assertFalse(shuffled.contains(start));
    }

    @Test
    public void withTheServerDownABodyThatDoesNotParseOrAnEmptyListNothingIsCached() throws Exception {
        ReplacementServer.stop();
        openAndRefresh();
        assertTrue(StreetPojoCache.loadPojoList(app).getHashtableStreetPojos().isEmpty());

        File broken = File.createTempFile("streetpojolist", ".json");
        Files.write(broken.toPath(), "<html>Service unavailable</html>".getBytes());
        // The property is set before start() so that the restarted server uses this non-JSON file.
        System.setProperty("replacementserver.streetlist", broken.getPath());
        ReplacementServer.start();
        MainActivity screen = openAndRefresh();
        assertTrue(StreetPojoCache.loadPojoList(app).getHashtableStreetPojos().isEmpty());
        // A body that does not parse caches nothing, and a new screen then starts at one of
        // AppConstants.streetPojos.
        assertTrue(Arrays.asList(AppConstants.streetPojos).contains(Screens.mainScreen().currentPojo));

        // The same file now parses, with version 10 and an empty list, and must still cache
        // nothing.
        Files.write(broken.toPath(), "{\"version\":10,\"streetPojoList\":[]}".getBytes());
        // The download runs in place, so a failure in it reaches this test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.onVersionFetched(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StreetPojoCache.loadPojoList(app).getHashtableStreetPojos().isEmpty());

        // Cached places of another mode only: the start place is a built-in one.
        StreetPojo tram = place(50, "Tram", "FR");
        tram.setMode(2);
        cache(10, tram);
        assertTrue(Arrays.asList(AppConstants.streetPojos).contains(Screens.mainScreen().currentPojo));
    }
}
