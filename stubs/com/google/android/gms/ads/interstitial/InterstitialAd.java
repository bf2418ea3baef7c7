package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for AdMob's InterstitialAd (an ad service that can't run here): every load succeeds
 * on the main thread; show is the plain dialog of FullScreenAd.
 */
public class InterstitialAd extends FullScreenAd {

    /**
     * Always reports loaded in this stub; AdMob's load can fail and call onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
