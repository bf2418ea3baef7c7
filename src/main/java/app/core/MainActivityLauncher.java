/*
 * Restarts the app at its main activity, using the app module's class when it can be loaded and
 * the core library's class otherwise.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class MainActivityLauncher {

    public static void restartMainActivity(Activity activity) {
        Class mainClass = null;
        try {
            // prefer the app's own MainActivity, fall back to the core library one
            mainClass = Class.forName("com.ixvadex.mystreetview.MainActivity");

        } catch (ClassNotFoundException e) {
            mainClass = com.ixvadex.mystreetviewcorelibrary.MainActivity.class;
        }
        Intent intent = new Intent(activity, mainClass);
        ComponentName cn = intent.getComponent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("close", true);
        // makeRestartActivityTask builds a launcher intent for that component that clears the
        // existing task and starts the activity as its new root; the caller is then finished.
        Intent mainIntent = Intent.makeRestartActivityTask(cn);
        activity.startActivity(mainIntent);
        activity.finish();

    }
}
