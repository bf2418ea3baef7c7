package app.ads;

/**
 * Holds the load error as given; getError returns that same object.
 */
public class AdErrorWrapper {
    z3.l_2 error;

    public AdErrorWrapper(z3.l_2 error) {
        this.error = error;
    }

    public z3.l_2 getError() {
        return error;
    }
}
