/*
 * Loads a rewarded ad through the Google Mobile Ads SDK and hands the outcome to a
 * RewardedLoadCallback. A loaded ad arrives wrapped in a RewardedAdWrapper, and a failure arrives
 * as a LoadAdError wrapped in an AdErrorWrapper. A caller attaches a FullScreenCallback with
 * setFullScreenCallback and then calls show. The callback goes to the SDK ad as is, with no
 * forwarding adapter in between.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdWrapper {
    public boolean loaded = false;
    Context context;
    private RewardedAd mRewardedAd;

    public RewardedAdWrapper(RewardedAd mRewardedAd) {
        this.context = context;
        this.mRewardedAd = mRewardedAd;
    }

    /**
     * The outcome arrives through callback.
     */
    public static void load(Context context, String adUnitId, AdRequestHolder adRequest, RewardedLoadCallback callback) {
        RewardedAd.load(context, adUnitId, adRequest.getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdErrorWrapper error = new AdErrorWrapper(loadAdError);
                callback.onLoadFailed(error);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                callback.onLoaded(new RewardedAdWrapper(rewardedAd));
            }
        });
    }

    /**
     * Call this before show so that the events of that showing reach the callback.
     */
    public void setFullScreenCallback(FullScreenCallback callback) {
        mRewardedAd.setFullScreenContentCallback(callback);
    }

    public void show(Activity activity) {
        mRewardedAd.show(activity);
    }
}
