package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's banner AdListener: the events a banner load reports.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
