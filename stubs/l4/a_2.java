package l4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's RewardedAd (an ad service that can't run here): every load succeeds on
 * the main thread; show is the plain dialog of z3.FullScreenAd.
 */
public class a_2 extends z3.FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new a_2());
            }
        });
    }
}
