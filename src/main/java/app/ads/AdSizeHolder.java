package app.ads;

import android.content.Context;

/**
 * Wraps one z3.h_2. The constants wrap the preset sizes, and getAdaptiveSize makes a size from a
 * width.
 */
public class AdSizeHolder {
    public static final AdSizeHolder BANNER = new AdSizeHolder(z3.h_2.i);
    public static final AdSizeHolder LARGE_BANNER = new AdSizeHolder(z3.h_2.j);
    public static final AdSizeHolder MEDIUM_RECTANGLE = new AdSizeHolder(z3.h_2.k);
    public static final AdSizeHolder FULL_BANNER = new AdSizeHolder(z3.h_2.l);
    public static final AdSizeHolder LEADERBOARD = new AdSizeHolder(z3.h_2.m);
    public static final AdSizeHolder FLUID = new AdSizeHolder(z3.h_2.n);
    public static final AdSizeHolder SEARCH = new AdSizeHolder(z3.h_2.o);
    public static final AdSizeHolder SMART_BANNER = new AdSizeHolder(z3.h_2.p);
    public static final AdSizeHolder ADAPTIVE_BANNER = new AdSizeHolder(z3.h_2.q);

    /**
     * Package-visible and not final, so code in app.ads can replace it after construction.
     */
    z3.h_2 adSize;

    public AdSizeHolder(z3.h_2 adSize) {
        this.adSize = adSize;
    }


    /**
     * width goes unchanged to z3.h_2.a. Each call returns a new holder, never one of the
     * constants.
     */
    public static AdSizeHolder getAdaptiveSize(Context context, int width) {
        z3.h_2 size = z3.h_2.a(context, width);
        return new AdSizeHolder(size);
    }

    public z3.h_2 getSize() {
        return this.adSize;
    }
}
