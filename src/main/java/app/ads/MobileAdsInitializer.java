package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class MobileAdsInitializer {


    /**
     * The listener always receives null, never the status the SDK passes in.
     */
    public static void initialize(Context context, InitializationListener listener) {
        MobileAds.a(context, new e4.c_2() {
            @Override
            public void a(e4.b_2 status) {
                listener.onInitialized(null);
            }
        });
    }
}
