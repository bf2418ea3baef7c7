package app.ads;

/**
 * Adds nothing to z3.k_2; it is the type the ad wrappers accept.
 */
public class FullScreenCallback extends z3.k_2 {
    public FullScreenCallback() {
        super();
    }

}
