/*
 * Loads an interstitial ad through the Google Mobile Ads SDK and hands it to an
 * InterstitialLoadCallback. On success the SDK ad is wrapped in a new instance. The constructor is
 * private, so load is the only way to obtain one. On failure the LoadAdError is wrapped in an
 * AdErrorWrapper instead. show then installs a forwarding full-screen callback before displaying
 * the ad on the given activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdWrapper {
    InterstitialAd interstitialAd;

    /**
     * Callers extend this to receive the outcome of load, seeing only the wrapper types rather
     * than the SDK's load callback.
     */
    public abstract static class InterstitialLoadCallback {
        public abstract void onAdLoaded(InterstitialAdWrapper adWrapper);

        public abstract void onAdFailedToLoad(AdErrorWrapper error);
    }

    public static void load(Context context, String adUnitId, AdRequestHolder adRequest, InterstitialLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, adRequest.getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The base SDK callback runs first, then the caller's callback receives a fresh
                // wrapper around the loaded ad.
                super.onAdLoaded(interstitialAd);
                callback.onAdLoaded(new InterstitialAdWrapper(interstitialAd));

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdErrorWrapper error = new AdErrorWrapper(loadAdError);
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, FullScreenCallback fullScreenCallback) {

        // Only dismissed, failed-to-show and shown are forwarded to fullScreenCallback; other
        // methods keep the FullScreenContentCallback behaviour.
        FullScreenContentCallback callback = new FullScreenContentCallback() {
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
        // Installed before show so that the forwarding callback is already in place when the ad's
        // full-screen events start.
        interstitialAd.setFullScreenContentCallback(callback);
        interstitialAd.show(activity);
    }

    private InterstitialAdWrapper(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
