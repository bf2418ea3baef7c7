package z3;

import errors.AdError;

/**
 * Stand-in for AdMob's FullScreenContentCallback: what a full-screen ad reports while it shows.
 */
public abstract class k_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
