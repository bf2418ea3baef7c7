package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdErrorWrapper;
import app.ads.AdRequestHolder;
import app.ads.FullScreenCallback;
import app.ads.InterstitialAdWrapper;
import app.ads.RewardedAdWrapper;

import com.ixvadex.mystreetviewcorelibrary.ActivityAbstractAds;
import com.ixvadex.mystreetviewcorelibrary.ActivityLoading;
import com.ixvadex.mystreetviewcorelibrary.ApplicationMain;
import com.ixvadex.mystreetviewcorelibrary.R;
import com.ixvadex.mystreetviewcorelibrary.AppConstants;

import java.util.Date;
import java.util.Objects;

import com.google.android.gms.ads.AdError;

/**
 * Loads app open ads and shows them when the app comes to the foreground.
 * <p>
 * Registers itself for ActivityLifecycleCallbacks to keep track of the current activity.
 */
public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * isShowingAd is true only between the ad being shown and dismissed. suppressAd becomes true
     * after a dismiss or a failed show and false when ActivityLoading is started for the next ad
     * or an ad is shown.
     */
    private static boolean isShowingAd = false;
    public static boolean suppressAd = false;
    /**
     *  Reference to provided application object
     */
    private final ApplicationMain application;

    /**
     * Interface definition for a callback to be invoked when an app open ad has been loaded.
     */
    private InterstitialAdWrapper.InterstitialLoadCallback loadCallback;

    /**
     * Currently loaded app open ad
     */
    private InterstitialAdWrapper appOpenAd = null;

    /**
     * Time at which the current ad was loaded
     */
    private long loadTime = 0;

    /**
     * Current activity that is visible
     */
    private Activity currentActivity;

    /**
     * Constructor
     *
     * @param application Application object that is accessible as ApplicationContext
     */
    public AppOpenAdManager(ApplicationMain application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process lifecycle makes onStart fire when the whole app comes to the foreground, not
        // for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Calculates whether load ad time distance with current time is less than {@param hours}
     *
     * @param hours: long; number of hours
     * @return boolean; true if load ad time distance with current time is less than {@param hours}
     */
    private boolean isLoadedWithin(long hours) {
        long load = loadTime;
        Date current = new Date();
        long diff = current.getTime() - load;
        // Example: hours = 4 gives 14,400,000 ms. Before any load, loadTime is 0, so diff is huge
        // and the result is false.
        return diff < (hours * 3600 * 1000);
    }

    /**
     *  Core function that operates ad loading process
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Keeps an unused ad that is still within the 4-hour window instead of replacing it.
            return;
        }

        /*
         * requests an ad.Interface definition for a callback to be invoked when an app open ad has
         * been loaded.
         */
        loadCallback = new InterstitialAdWrapper.InterstitialLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             */
            @Override
            public void onAdLoaded(InterstitialAdWrapper ad) {
                // loadTime starts the 4-hour expiry checked by isAdAvailable.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            /**
             * called when an app open ad has failed to load.
             */
            @Override
            public void onAdFailedToLoad(AdErrorWrapper adError) {
                // An error has occurred
                Objects.toString(adError.getError());
            }
        };

        //Build AdRequest object
        AdRequestHolder adRequest = ActivityAbstractAds.buildAdRequest(application);

        // gets the ad content from the mobile ads backend
        String adUnitId = application.getResources().getString(R.string.admob_open_ads);
        // Loading is asynchronous: appOpenAd stays unchanged until onAdLoaded runs.
        InterstitialAdWrapper.load(application, adUnitId, adRequest, loadCallback);
    }

    /**
     * Determines whether an object has ad and has been loaded within 4 hours
     *
     * @return boolean; whether the ad exists and has been loaded within the last 4 hours
     */
    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as unavailable, so loadAd will request a new one.
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * Whether an ad should be shown
     *
     * @return boolean; whether to show the ad
     */
    public boolean shouldShowAd() {
        // The checks rely on currentActivity having been set by a started or resumed activity. Any
        // single check can veto the ad.
        if (AppConstants.isProUnlocked(currentActivity)) {
            return false;
        }
        if (!ApplicationMain.isInterstitialShowOk()) {
            return false;
        }
        if (currentActivity instanceof AdFreeActivity) {
            return false;
        }

        String name = currentActivity.getClass().getSimpleName();

        // Matching on the simple name excludes every activity whose name contains "AdActivity".
        if (name.contains("AdActivity")) {
            return false;
        }
        RewardedAdWrapper interstitial = InterstitialAdManager.getInstance(application).getInterstitialAd();
        // Skips while an interstitial from InterstitialAdManager is on screen, since its loaded
        // flag is true between shown and dismissed.
        if (interstitial != null && interstitial.loaded) {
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

    /**
     * If an ad should be shown, starts ActivityLoading; otherwise loads a new ad when none
     * is available
     */
    public void showAdIfAvailable() {
        // The ad is not displayed here. ActivityLoading is started with a fade transition, and
        // showAd is what displays the ad.
        if (shouldShowAd()) {
            suppressAd = false;
            Bundle bndlanimation =
                    ActivityOptions.makeCustomAnimation(currentActivity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
            Intent i = new Intent(currentActivity, ActivityLoading.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(i, bndlanimation);
        } else {
            // When no ad should show, a load starts only if no fresh ad is held.
            if (!isAdAvailable()) {
                loadAd();
            }
        }
    }

    /**
     * When activity created does nothing
     *
     * @param activity: Activity; current activity instance
     * @param bundle:   Bundle
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * When activity destroyed, clear current activity variable
     *
     * @param activity: Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the current activity is destroyed. The next started or resumed activity
        // sets it again.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * When activity paused does nothing
     *
     * @param activity: Activity; to be paused
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * When activity resumed, assigns passed activity as current activity
     *
     * @param activity: Activity; passed as current activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Does nothing.
     *
     * @param activity: Activity
     * @param bundle:   Bundle; stores state information
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * onActivityStarted is called when Activity.onStart() calls are made.
     *
     * @param activity: Activity; started activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        //Updates the current Activity that is used to show ad into
        currentActivity = activity;
    }

    /**
     * onActivityStopped is called when Activity.onStop() calls are made.
     *
     * @param activity: Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * When lifecycle reaches at start stage tries to show ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on the process-level ON_START, when the app returns to the foreground.
        showAdIfAvailable();
    }

    /**
     * Displays an app open ad if one is valid.
     */
    public void showAd() {
        // If the shouldShowAd is false, do not try to show the ad.
        if (!shouldShowAd()) {
            // Repeats every check, so the ad is not shown if conditions changed after
            // ActivityLoading was started.
            return;
        }

        /* A callback for when an app open ad is shown, fails to show or is closed.
         Declares class FullScreenCallback inside the scope of showAd
        */
        FullScreenCallback fullScreenCallback = new FullScreenCallback() {
            /**
             * This method is invoked when the ad is dismissed from full screen content.
             */
            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the reference to null so shouldShowAd() will return false.
                suppressAd = true;
                // Dropping the used ad makes isAdAvailable false, so the loadAd call below
                // actually requests a new ad.
                appOpenAd = null;
                isShowingAd = false;

                // Try to load a new ad.
                loadAd();

                // Close the loading screen if it is the current activity
                currentActivity.getClass().toString();
                // Only the loading screen is finished. Any other current activity stays open.
                if (currentActivity instanceof ActivityLoading) {
                    currentActivity.finish();
                }

            }

            /**
             * This method is invoked when the ad fails to show full screen content.
             * @param adError the error regarding failing the ad
             */
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The app open ad has failed to show. Like a dismiss, the ad is dropped and a new one
                // requested, and the loading screen is closed.
                suppressAd = true;
                appOpenAd = null;
                loadAd();
                if (currentActivity instanceof ActivityLoading) {
                    currentActivity.finish();
                }
            }

            /**
             * This method is invoked when the ad appears in the UI and the
             * user is able to interact with it.
             */
            @Override
            public void onAdShowedFullScreenContent() {
                suppressAd = false;
                ApplicationMain.recordFullscreenAdShown();
                isShowingAd = true;
            }
        };

        /*
         * Shows the ad in the current activity
         */
        suppressAd = false;
        // appOpenAd is non-null here because shouldShowAd required isAdAvailable. The callback
        // then updates suppressAd and isShowingAd.
        appOpenAd.show(currentActivity, fullScreenCallback);

    }
}
