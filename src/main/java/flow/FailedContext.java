package flow;

/**
 * Keeps an exception next to a context. Every context operation goes straight to the wrapped
 * context, so lookups never see the exception.
 */
public final class FailedContext implements eh.j_2 {
    public final eh.j_2 context;
    public final Throwable exception;

    public FailedContext(eh.j_2 coroutineContext, Throwable exception) {
        this.context = coroutineContext;
        this.exception = exception;
    }

    @Override
    public Object fold(Object obj, ph.d_2 operation) {
        return this.context.fold(obj, operation);
    }

    @Override
    public eh.h_2 get(eh.i_2 key) {
        return this.context.get(key);
    }

    @Override
    public eh.j_2 minusKey(eh.i_2 key) {
        return this.context.minusKey(key);
    }

    @Override
    public eh.j_2 plus(eh.j_2 coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
