package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Adds nothing to FullScreenContentCallback; it is the type the ad wrappers accept.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public FullScreenCallback() {
        super();
    }

}
