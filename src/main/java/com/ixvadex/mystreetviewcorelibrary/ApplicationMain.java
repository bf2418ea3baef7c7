/*
 * Application class that tracks whether the app is in the foreground through
 * ActivityForegroundTracker callbacks. It also rate-limits full-screen ads by the time of the last
 * one shown. When pro is not unlocked, it initializes the ads SDK and creates the shared
 * AppOpenAdManager that ActivityLoading uses. All of this state lives in static fields, so any
 * component can read it without an instance.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Application;

import app.core.AppOpenAdManager;

import app.ads.InitializationListener;
import app.ads.InitializationStatus;
import app.ads.MobileAdsInitializer;

import util.AppLog;

public class ApplicationMain extends Application implements ActivityForegroundTracker.ForegroundListener {

    public static boolean isAppInForeground = false;

    /**
     * Starts at 0, so the first interstitial check after launch always passes.
     */
    private static long lastAdShownTime = 0;

    public static AppOpenAdManager appSession;

    public static void recordFullscreenAdShown() {
        lastAdShownTime = System.currentTimeMillis();
   }

   /**
    * Whole minutes since the last full-screen ad, using integer division. An ad 59 seconds ago
    * gives 0 and returns false; one 61 seconds ago gives 1 and returns true.
    */
   public static boolean isInterstitialShowOk() {
        long minDiffFromNow = (System.currentTimeMillis() - lastAdShownTime) / 60000;
        AppLog.debug("StreetPanoramaView", "ApplicationMain isInterstitalShowOk  from last fullscreen ads show minuteDifference=" + minDiffFromNow);
        if(minDiffFromNow < 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onAppPaused() {
        AppLog.debug("StreetPanoramaView", "ApplicationMain  onApplicationPaused ");
        // Set false on pause and true on resume, so it follows the tracker's pause and resume
        // callbacks rather than start and stop.
        isAppInForeground = false;
    }

    @Override
    public void onAppStopped() {
        AppLog.debug("StreetPanoramaView", "ApplicationMain  onApplicationStopped ");
    }

    @Override
    public void onAppStarted() {
        AppLog.debug("StreetPanoramaView", "ApplicationMain  onApplicationStarted ");
    }

    @Override
    public void onAppResumed() {
        isAppInForeground = true;
        AppLog.debug("StreetPanoramaView", "ApplicationMain  onApplicationResumed ");
    }

    public BillingManager getPurchaseManager() {
        // Callers such as ActivityBuyPro get the manager through this method, passing this
        // application as the context.
        return BillingManager.getInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers a tracker with this application as its listener, so the four onApp callbacks
        // above fire for activity lifecycle changes.
        registerActivityLifecycleCallbacks(new ActivityForegroundTracker(this));

        // When pro is unlocked, neither the ads initializer nor the app-open manager is set up.
        if(!AppConstants.isProUnlocked(getApplicationContext())) {
            MobileAdsInitializer.initialize(this, new InitializationListener() {
                                                @Override public void onInitialized(InitializationStatus status) {
                                                    // no-op
                                                }
                                            });

            // Left null when pro is unlocked, which makes ActivityLoading finish without showing
            // an ad.
            appSession = new AppOpenAdManager(this);
        }
    }
}
