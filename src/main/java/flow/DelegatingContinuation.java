/*
 * Continuation wrapper that forwards every result to another continuation but reports a separately
 * given context, so the delegate resumes while callers of getContext see the substituted one. For
 * stack walking it exposes the delegate as caller frame when the delegate is itself a
 * CoroutineStackFrame, otherwise null, and it never supplies a stack trace element of its own.
 */
package flow;

public final class DelegatingContinuation implements kotlin.coroutines.Continuation, kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    public final kotlin.coroutines.Continuation delegate;
    public final kotlin.coroutines.CoroutineContext context;

    public DelegatingContinuation(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        kotlin.coroutines.Continuation continuation = this.delegate;
        if (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
            return (kotlin.coroutines.jvm.internal.CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
