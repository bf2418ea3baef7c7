package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * Wraps one AdSize. The constants wrap the preset sizes, and getAdaptiveSize makes a size from a
 * width.
 */
public class AdSizeHolder {
    public static final AdSizeHolder BANNER = new AdSizeHolder(AdSize.BANNER);
    public static final AdSizeHolder LARGE_BANNER = new AdSizeHolder(AdSize.LARGE_BANNER);
    public static final AdSizeHolder MEDIUM_RECTANGLE = new AdSizeHolder(AdSize.MEDIUM_RECTANGLE);
    public static final AdSizeHolder FULL_BANNER = new AdSizeHolder(AdSize.FULL_BANNER);
    public static final AdSizeHolder LEADERBOARD = new AdSizeHolder(AdSize.LEADERBOARD);
    public static final AdSizeHolder FLUID = new AdSizeHolder(AdSize.FLUID);
    public static final AdSizeHolder SEARCH = new AdSizeHolder(AdSize.SEARCH);
    public static final AdSizeHolder SMART_BANNER = new AdSizeHolder(AdSize.SMART_BANNER);
    public static final AdSizeHolder ADAPTIVE_BANNER = new AdSizeHolder(AdSize.INVALID);

    /**
     * Package-visible and not final, so code in app.ads can replace it after construction.
     */
    AdSize adSize;

    public AdSizeHolder(AdSize adSize) {
        this.adSize = adSize;
    }


    /**
     * width goes unchanged to AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize. Each call
     * returns a new holder, never one of the constants.
     */
    public static AdSizeHolder getAdaptiveSize(Context context, int width) {
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new AdSizeHolder(size);
    }

    public AdSize getSize() {
        return this.adSize;
    }
}
