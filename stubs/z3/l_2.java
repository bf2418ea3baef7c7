package z3;

import errors.AdError;

/**
 * Stand-in for AdMob's LoadAdError; c() gives its message.
 */
public class l_2 extends AdError {
    public l_2(int code, String message) {
        super(code, message);
    }

    public String c() {
        return getMessage();
    }
}
