package flow;

/**
 * Shared continuation that ignores every result and uses context kotlin.coroutines.EmptyCoroutineContext.INSTANCE.
 */
public final class EmptyContinuation implements kotlin.coroutines.Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
