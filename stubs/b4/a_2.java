package b4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's InterstitialAd (an ad service that can't run here): every load succeeds
 * on the main thread; show is the plain dialog of z3.FullScreenAd.
 */
public class a_2 extends z3.FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final a_3 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new a_2());
            }
        });
    }

    /** Stand-in for InterstitialAdLoadCallback. */
    public abstract static class a_3 {
        public void onAdLoaded(a_2 interstitialAd) {
        }

        public void onAdFailedToLoad(z3.l_2 loadAdError) {
        }
    }
}
