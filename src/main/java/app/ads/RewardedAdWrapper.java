package app.ads;

import android.app.Activity;
import android.content.Context;

public class RewardedAdWrapper {
    public boolean loaded = false;
    Context context;
    private l4.a_2 mRewardedAd;

    public RewardedAdWrapper(l4.a_2 mRewardedAd) {
        this.context = context;
        this.mRewardedAd = mRewardedAd;
    }

    /**
     * The outcome arrives through callback. On failure, onLoadFailed runs before loadAdError.c().
     */
    public static void load(Context context, String adUnitId, AdRequestHolder adRequest, RewardedLoadCallback callback) {
        l4.a_2.load(context, adUnitId, adRequest.getAdRequest(), new l4.b_2() {
            @Override
            public void onAdFailedToLoad(z3.l_2 loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdErrorWrapper error = new AdErrorWrapper(loadAdError);
                callback.onLoadFailed(error);
                // Reached only if onLoadFailed returns normally. The base RewardedLoadCallback
                // version throws, so this needs an override.
                loadAdError.c();
            }

            @Override
            public void onAdLoaded(l4.a_2 rewardedAd) {
                super.onAdLoaded(rewardedAd);
                callback.onLoaded(new RewardedAdWrapper(rewardedAd));
            }
        });
    }

    /**
     * Set this before show() so events from that show reach the callback.
     */
    public void setFullScreenCallback(FullScreenCallback callback) {
        mRewardedAd.setFullScreenContentCallback(callback);
    }

    public void show(Activity activity) {
        mRewardedAd.show(activity);
    }
}
