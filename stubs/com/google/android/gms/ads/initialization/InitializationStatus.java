package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's InitializationStatus.
 */
public interface InitializationStatus {
}
