package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsconfig.AdsRequestConfig;

/**
 * Stand-in for the AdMob SDK entry point (an ad service that can't run here). a = initialize: the
 * listener hears back on the main thread; b = setRequestConfiguration, kept for later requests.
 */
public class MobileAds {

    static AdsRequestConfig requestConfiguration;

    public static void a(Context context, final e4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new e4.b_2() {
                });
            }
        });
    }

    public static void b(AdsRequestConfig configuration) {
        requestConfiguration = configuration;
    }
}
