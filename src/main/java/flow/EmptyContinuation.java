package flow;

/**
 * Shared continuation that ignores every result and uses context eh.k_2.a.
 */
public final class EmptyContinuation implements eh.d_2 {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public eh.j_2 getContext() {
        return eh.k_2.a;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
