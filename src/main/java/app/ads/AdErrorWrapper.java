/*
 * Holds the LoadAdError given at construction and returns it unchanged from getError.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

public class AdErrorWrapper {
    LoadAdError error;

    public AdErrorWrapper(LoadAdError error) {
        this.error = error;
    }

    public LoadAdError getError() {
        return error;
    }
}
