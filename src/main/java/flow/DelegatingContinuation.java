package flow;

/**
 * Forwards every resumption to the delegate but reports its own context instead of the delegate's.
 */
public final class DelegatingContinuation implements eh.d_2, gh.d_2 {
    public final eh.d_2 delegate;
    public final eh.j_2 context;

    public DelegatingContinuation(eh.d_2 continuation, eh.j_2 coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public gh.d_2 getCallerFrame() {
        // Returns the delegate only when it is itself a frame. Otherwise null ends the frame
        // chain.
        eh.d_2 continuation = this.delegate;
        if (continuation instanceof gh.d_2) {
            return (gh.d_2) continuation;
        }
        return null;
    }

    @Override
    public eh.j_2 getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
