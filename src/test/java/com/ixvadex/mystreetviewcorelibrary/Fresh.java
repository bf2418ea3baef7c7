/*
 * Puts the app's statics back to their state in a new process: the interstitial ad and its manager
 * instance, the last ad time, the app-open ad flags and the billing singleton. set() writes a
 * private static field by reflection, so a renamed field throws NoSuchFieldException.
 * preferences() opens the private preferences file the tests assert on.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import app.core.AppOpenAdManager;
import app.core.InterstitialAdManager;

/**
 * Test helper: the app keeps state in statics, which outlive one test's application; this puts
 * them back to how a new process starts, and reads the app's preferences.
 */
final class Fresh {

    static void statics() throws Exception {
        InterstitialAdManager.interstitialAd = null;
        set(InterstitialAdManager.class, "instance", null);
        set(ApplicationMain.class, "lastAdShownTime", 0L);
        AppOpenAdManager.suppressAd = false;
        set(AppOpenAdManager.class, "isShowingAd", false);
        set(BillingManager.class, "instance", null);
    }

    static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
    }
}
