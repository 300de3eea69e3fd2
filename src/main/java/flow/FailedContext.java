/*
 * CoroutineContext that pairs a wrapped context with a Throwable and answers fold, get, minusKey
 * and plus by forwarding to the wrapped context.
 */
package flow;

public final class FailedContext implements kotlin.coroutines.CoroutineContext {
    public final kotlin.coroutines.CoroutineContext context;
    public final Throwable exception;

    public FailedContext(kotlin.coroutines.CoroutineContext coroutineContext, Throwable exception) {
        this.context = coroutineContext;
        this.exception = exception;
    }

    @Override
    public Object fold(Object obj, kotlin.jvm.functions.Function2 operation) {
        return this.context.fold(obj, operation);
    }

    @Override
    public kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        // minusKey and plus return the wrapped context's result directly, so the exception does
        // not travel into the new context.
        return this.context.minusKey(key);
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
