package app.ads;

import android.app.Activity;
import android.content.Context;

import errors.AdError;

/**
 * Instances come only from load(), because the constructor is private.
 */
public class InterstitialAdWrapper {
    b4.a_2 interstitialAd;

    public abstract static class InterstitialLoadCallback {
        public abstract void onAdLoaded2(InterstitialAdWrapper adWrapper);

        public abstract void onAdFailedToLoad2(AdErrorWrapper error);
    }

    /**
     * load returns nothing; the outcome arrives through callback.
     */
    public static void load(Context context, String adUnitId, AdRequestHolder adRequest, InterstitialLoadCallback callback) {
        b4.a_2.load(context, adUnitId, adRequest.getAdRequest(), new b4.a_2.a_3() {
            @Override
            public void onAdLoaded(b4.a_2 interstitialAd) {
                // The base handler runs first, then the wrapped ad is passed on.
                super.onAdLoaded(interstitialAd);
                callback.onAdLoaded2(new InterstitialAdWrapper(interstitialAd));

            }

            @Override
            public void onAdFailedToLoad(z3.l_2 loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdErrorWrapper error = new AdErrorWrapper(loadAdError);
                callback.onAdFailedToLoad2(error);
            }
        });
    }

    public void show(Activity activity, FullScreenCallback fullScreenCallback) {

        // Only dismissed, failed-to-show and shown are forwarded to fullScreenCallback; other
        // methods keep the z3.k_2 behaviour.
        z3.k_2 callback = new z3.k_2() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fullScreenCallback.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                fullScreenCallback.onAdShowedFullScreenContent();
            }
        };
        // Keep this before show() so the callback is in place when showing starts.
        interstitialAd.setFullScreenContentCallback(callback);
        interstitialAd.show(activity);
    }

    private InterstitialAdWrapper(b4.a_2 interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
