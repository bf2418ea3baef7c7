/*
 * Static methods that each forward their arguments unchanged to the same-named method of v1_2 and
 * return its result. g and b take the arguments of f and a plus an int mask and an Object marker.
 */
package cb;

import java.util.concurrent.CancellationException;

public final class u1_2 {
    public static z0_2 g(s1_2 job, boolean onCancelling, w1_2 handler, int mask, Object marker) {
        return v1_2.g(job, onCancelling, handler, mask, marker);
    }

    public static final z0_2 f(s1_2 job, boolean onCancelling, w1_2 handler) {
        return v1_2.f(job, onCancelling, handler);
    }

    public static x_2 b(s1_2 job, int mask, Object marker) {
        return v1_2.b(job, mask, marker);
    }

    public static final x_2 a(s1_2 job) {
        return v1_2.a(job);
    }

    public static final void c(ka.j_2 receiver, CancellationException cause) {
        v1_2.c(receiver, cause);
    }

    public static final void d(s1_2 receiver) {
        v1_2.d(receiver);
    }

    public static final void e(ka.j_2 receiver) {
        v1_2.e(receiver);
    }
}
