/*
 * Keeps one full-screen ad for the home placement in a static field and, around showing it, opens
 * a screen that the caller names beforehand. Callers set pendingActivity, pendingClassName and
 * pendingScreenName before showInterstitial, since the no-ad branches and the dismiss and
 * failed-show callbacks all open that target through openAnotherActivity. A successful load stores
 * the ad and attaches a content callback; a dismiss clears the loaded flag, requests the next ad
 * and then navigates.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.AdErrorWrapper;
import app.ads.AdRequestHolder;
import app.ads.FullScreenCallback;
import app.ads.RewardedAdWrapper;
import app.ads.RewardedLoadCallback;

import com.ixvadex.mystreetviewcorelibrary.ActivityAbstractAds;
import com.ixvadex.mystreetviewcorelibrary.ApplicationMain;
import com.ixvadex.mystreetviewcorelibrary.R;
import com.ixvadex.mystreetviewcorelibrary.AppConstants;

import util.AppLog;

import com.google.android.gms.ads.AdError;

public class InterstitialAdManager {
    Context context;
    /**
     * Static, so the inner load callback and every manager instance share one ad; it stays null
     * until the first load succeeds.
     */
    public static RewardedAdWrapper interstitialAd;

    // Activity to open once the interstitial is closed or cannot be shown
    public static String pendingScreenName;
    public static Activity pendingActivity;
    public static String pendingClassName;

    private static InterstitialAdManager instance;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and keeps that call's context; later calls return the
     * same instance and ignore their argument. showInterstitial checks that kept context for the
     * pro purchase.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    public void loadInterstitial(Context context) {
        AdRequestHolder adRequest = ActivityAbstractAds.buildAdRequest(context);
        RewardedLoadCallback adLoadCallback = new InterstitialLoadCallback(this, context);
        RewardedAdWrapper.load(
                context,
                context.getString(R.string.admob_interstitial_home),
                adRequest,
                adLoadCallback
        );
    }

    public RewardedAdWrapper getInterstitialAd() {
        return interstitialAd;
    }

    class InterstitialLoadCallback extends RewardedLoadCallback {
        InterstitialAdManager manager;
        Context context;

        InterstitialLoadCallback(InterstitialAdManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        @Override
        public void onLoaded(RewardedAdWrapper ad) {
            AppLog.log("StreetPanoramaView", "Google Ads Interstitial onAdLoaded");
            // Each successful load replaces any earlier ad and gives it a new content callback
            // bound to this load's manager and context.
            interstitialAd = ad;
            interstitialAd.setFullScreenCallback(new InterstitialContentCallback(this));
        }

        @Override
        public void onLoadFailed(AdErrorWrapper error) {
            AppLog.log("StreetPanoramaView", "Huawei Ads Interstitial onAdFailed errorCode=" + error.toString());
        }

        class InterstitialContentCallback extends FullScreenCallback {
            final InterstitialLoadCallback parent;

            InterstitialContentCallback(InterstitialLoadCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // These callbacks set the flag true on show and false on dismiss;
                // AppOpenAdManager.shouldShowAd declines its own ad while the flag is true.
                interstitialAd.loaded = false;
                // The next ad is requested before navigating, with the context captured when this
                // load began.
                parent.manager.loadInterstitial(parent.context);
                parent.manager.openAnotherActivity(pendingActivity, pendingClassName, pendingScreenName);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                super.onAdFailedToShowFullScreenContent(error);
                // Unlike a dismiss, a failed show keeps the current ad and its flag and requests
                // no new ad; only the navigation runs.
                parent.manager.openAnotherActivity(pendingActivity, pendingClassName, pendingScreenName);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                interstitialAd.loaded = true;
                ApplicationMain.recordFullscreenAdShown();
            }
        }
    }

    public void openAnotherActivity(Activity activity, String className, String screenName) {
        AppLog.log("StreetPanoramaView", "interstitial openAnotherActivity " + activity + " " + className + " " + screenName);
        Class nextClass;
        try {
            // The target is looked up by its fully qualified name; if no such class exists, the
            // stack trace is printed and no activity starts. The screen name travels as the
            // EXTRA_SCREEN_NAME extra.
            nextClass = Class.forName(className);
            Intent i = new Intent(activity, nextClass);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("EXTRA_SCREEN_NAME", screenName);
            activity.startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showInterstitial(Activity activity) {
        // Pro purchasers get neither the ad nor navigation from this method. Without a loaded ad,
        // or within the minute cap, the pending activity opens at once.
        if (!AppConstants.isBuyProPurchased(context)) {
            if (interstitialAd == null) {
                AppLog.log("StreetPanoramaView", "ads The interstitial wasn't loaded yet.");
                openAnotherActivity(pendingActivity, pendingClassName, pendingScreenName);
            } else if (ApplicationMain.isInterstitialShowOk()) {
                AppLog.log("StreetPanoramaView", "ads The interstitial Show");
                // No navigation happens here; the content callback opens the pending screen once
                // the ad is dismissed or fails to show.
                interstitialAd.show(activity);
            } else {
                openAnotherActivity(pendingActivity, pendingClassName, pendingScreenName);
            }

        }


    }

}
