package app.ads;

/**
 * Subclasses must override both methods; the base versions throw NullPointerException.
 */
public class RewardedLoadCallback extends l4.b_2 {
    public void onLoadFailed(AdErrorWrapper error) {
        throw null;
    }

    public void onLoaded(RewardedAdWrapper rewardedAdWrapper) {
        throw null;
    }


}
