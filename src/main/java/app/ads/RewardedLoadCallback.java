/*
 * Receives the outcome of RewardedAdWrapper.load. Both base methods throw NullPointerException, so
 * subclasses must override both.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
    public void onLoadFailed(AdErrorWrapper error) {
        throw null;
    }

    public void onLoaded(RewardedAdWrapper rewardedAdWrapper) {
        throw null;
    }


}
