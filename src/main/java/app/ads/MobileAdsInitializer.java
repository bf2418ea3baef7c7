/*
 * Starts Google Mobile Ads SDK initialization for the context. When the SDK reports completion, it
 * calls onInitialized on the given listener instead of returning anything.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsInitializer {


    public static void initialize(Context context, InitializationListener listener) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
                listener.onInitialized(null);
            }
        });
    }
}
