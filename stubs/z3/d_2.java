package z3;

/**
 * Stand-in for AdMob's banner AdListener: the events a banner load reports.
 */
public abstract class d_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(l_2 error) {
    }
}
