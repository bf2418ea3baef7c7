/*
 * Keeps an app-open ad loaded and decides when to show it. The constructor registers the manager
 * for activity callbacks, which track currentActivity, and as an observer through l_2.j().m(),
 * whose ON_START event calls onStart. loadAd stores the delivered ad and its load time, and
 * isAdAvailable checks both. showAdIfAvailable shows the ad with callbacks that drop it, reload
 * and close ActivityLoading.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.Objects;

public class AppOpenManager implements y0.b_2, Application.ActivityLifecycleCallbacks {
    /**
     * Set false before showing and by c, true by a and b, so it reads true only after the last
     * show ended in close or failure.
     */
    public static boolean adDisplayed = false;
    private x5.e_2 appOpenAd = null;
    private x5.e_2.b_2 loadCallback;
    private Activity currentActivity;
    private final ApplicationMain application;
    private long loadTime = 0;
    /**
     * Static, so every instance shares it; set true in c and false in a, and while true
     * shouldShowAd refuses.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(ApplicationMain application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.l_2.j().m().a(this);
    }


    /**
     * Returns early while a fresh ad is held; otherwise a new callback replaces loadCallback and
     * the request uses the admob_open_ads string as its id.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new x5.e_2.b_2() {
                    @Override
                    public final void a(x5.j_2 loadAdError) {
                        Objects.toString(loadAdError.a());
                    }

                    @Override
                    public final void b(x5.e_2 ad) {
                        // Only b changes state, keeping the ad and starting its four-hour window;
                        // a leaves appOpenAd and loadTime as they were.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        x5.b_2 request = ActivityAbstractAds.createAdRequest(application);
        String id = application.getResources().getString(R.string.admob_open_ads);
        x5.e_2.a(application, id, request, loadCallback);
    }

    /**
     * Loaded at time T, the ad stays available through T+14,399,999 ms and is stale at exactly
     * T+14,400,000 because the comparison is strict.
     */
    public final boolean isAdAvailable() {
        // A loaded ad is only used for up to four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * Checks run in order and the first failing one returns false: ad-free mode, the application
     * gate, an f6.d_2 or AdActivity screen, a set adState.b, an ad already showing, then a missing
     * or stale ad.
     */
    public final boolean shouldShowAd() {
        if (AdUtils.isAdFree(currentActivity)) {
            return false;
        }
        if (!ApplicationMain.isAppOpenAdAllowed()) {
            return false;
        }
        if (currentActivity instanceof f6.d_2) {
            return false;
        }
        if (currentActivity.getClass().getSimpleName().contains("AdActivity")) {
            return false;
        }
        // The return value is discarded; only the static adState is read, and a null state does
        // not block.
        AdManager.getInstance(application);
        x5.i_2 adState = AdManager.adState;
        if (adState != null && adState.b) {
            return false;
        }
        if (isShowingAd) {
            return false;
        }
        if (!isAdAvailable()) {
            return false;
        }
        return true;
    }


    public final void showAdIfAvailable() {
        if (!shouldShowAd()) {
            return;
        }
        x5.g_2 fullScreenContentCallback =
                new x5.g_2() {
                    @Override
                    public final void a() {
                        // The ad is cleared before loadAd, or the early return in loadAd would
                        // skip the reload.
                        adDisplayed = true;
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                        currentActivity.getClass().toString();
                        if (currentActivity instanceof ActivityLoading) {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public final void b(o2.a_2 adError) {
                        adDisplayed = true;
                        // A failed show drops the ad, requests a new one and closes ActivityLoading.
                        appOpenAd = null;
                        loadAd();
                        if (currentActivity instanceof ActivityLoading) {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public final void c() {
                        // Records the show with ApplicationMain and sets isShowingAd so no second
                        // show starts while this one is up.
                        adDisplayed = false;
                        ApplicationMain.onAppOpenAdShown();
                        isShowingAd = true;
                    }
                };


        adDisplayed = false;
        appOpenAd.b(currentActivity, fullScreenContentCallback);
    }

    /**
     * Does not show the ad itself; it opens ActivityLoading with a fade, and the show callbacks
     * finish that activity when it is current.
     */
    @androidx.lifecycle.k_2(androidx.lifecycle.f_2.b_2.ON_START)
    public void onStart() {
        if (shouldShowAd()) {
            Bundle options = ActivityOptions.makeCustomAnimation(currentActivity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
            Intent intent = new Intent(currentActivity, ActivityLoading.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent, options);
        } else {
            if (!isAdAvailable()) {
                loadAd();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start and resume both set it, so it names the activity most recently brought forward.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when the current activity is destroyed, so it stays null until the next start or
        // resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
