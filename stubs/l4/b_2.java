package l4;

/**
 * Stand-in for AdMob's RewardedAdLoadCallback.
 */
public abstract class b_2 {
    public void onAdLoaded(a_2 rewardedAd) {
    }

    public void onAdFailedToLoad(z3.l_2 loadAdError) {
    }
}
