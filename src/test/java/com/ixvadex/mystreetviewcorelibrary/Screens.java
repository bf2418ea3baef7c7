/*
 * Helpers shared by the test classes. They build the street-view main screen from the menu tile's
 * intent, read launches and dialog messages, register a maps package and click quick-action popup
 * items. Helpers that trigger work idle the main looper before returning, so callers see posted UI
 * updates at once.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: opens the main screen as the menu's Street View tile does, and works its menus. */
final class Screens {

    static ActivityController<com.ixvadex.mystreetview.MainActivity> mainScreenController(Intent intent) {
        ActivityController<com.ixvadex.mystreetview.MainActivity> controller = Robolectric
                .buildActivity(com.ixvadex.mystreetview.MainActivity.class, intent).setup();
        // Idling after setup runs work posted during start-up before tests read the camera or
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The intent the main menu's Street View tile sends. */
    static Intent fromMenu() {
        return new Intent(RuntimeEnvironment.getApplication(), com.ixvadex.mystreetview.MainActivity.class)
                .putExtra("EXTRA_SCREEN_NAME", "");
    }

    static MainActivity mainScreen() {
        return mainScreenController(fromMenu()).get();
    }

    /** The next screen the app started. */
    static Intent started() {
        // Removes and returns the oldest launch not yet read, or null when none is left, so each
        // call sees a later launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        // Idling first lets a dialog posted by the preceding click exist before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void installGoogleMaps() {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Only the package name is registered; the shuffle button's visibility and the full-screen
        // URL depend on whether this package is present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
    }

    /** Clicks the item at position in the open quick-action popup (items alternate between its two rows). */
    static void pickAction(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Even positions sit in tracks and odd ones in tracks2, and the +1 skips child 0, which in
        // tracks is a spacer. Position p is child p/2+1; for example, position 3 is child 2 of
        // tracks2.
        ViewGroup row = (ViewGroup) popup.getContentView().findViewById(
                position % 2 == 0 ? com.ixvadex.mobilerisecommonlibrary.R.id.tracks : com.ixvadex.mobilerisecommonlibrary.R.id.tracks2);
        View item = row.getChildAt(position / 2 + 1);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
