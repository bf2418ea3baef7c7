/*
 * Static entry points that pass their arguments unchanged to i_2 or h_2 and return what those
 * return. Methods a, b, c, d and g call i_2, while e and f call h_2. b, d and f are untyped
 * variants of a, c and e that also carry an int mask and an Object marker, forwarded as is.
 */
package cb;

public final class g_2 {
    public static r0_2 b(k0_2 coroutineScope, ka.j_2 coroutineContext, m0_2 coroutineStart, ta.p_2 function2, int mask, Object marker) {
        return i_2.b(coroutineScope, coroutineContext, coroutineStart, function2, mask, marker);
    }

    public static final <T> r0_2<T> a(k0_2 receiver, ka.j_2 context, m0_2 start, ta.p_2<? super k0_2, ? super ka.f_2<? super T>, ? extends Object> block) {
        return i_2.a(receiver, context, start, block);
    }

    public static s1_2 d(k0_2 coroutineScope, ka.j_2 coroutineContext, m0_2 coroutineStart, ta.p_2 function2, int mask, Object marker) {
        return i_2.d(coroutineScope, coroutineContext, coroutineStart, function2, mask, marker);
    }

    public static final s1_2 c(k0_2 receiver, ka.j_2 context, m0_2 start, ta.p_2<? super k0_2, ? super ka.f_2<? super ga.q_2>, ? extends Object> block) {
        return i_2.c(receiver, context, start, block);
    }

    public static Object f(ka.j_2 coroutineContext, ta.p_2 function2, int mask, Object marker) throws InterruptedException {
        return h_2.b(coroutineContext, function2, mask, marker);
    }

    public static final <T> T e(ka.j_2 context, ta.p_2<? super k0_2, ? super ka.f_2<? super T>, ? extends Object> block) throws InterruptedException {
        return h_2.a(context, block);
    }

    /**
     * g has no untyped variant; it takes a ka.f_2 and returns Object rather than T.
     */
    public static final <T> Object g(ka.j_2 context, ta.p_2<? super k0_2, ? super ka.f_2<? super T>, ? extends Object> block, ka.f_2<? super T> continuation) {
        return i_2.e(context, block, continuation);
    }
}
