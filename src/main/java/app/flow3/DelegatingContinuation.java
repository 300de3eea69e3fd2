package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the resume result and hands control back to the owning operation.
 */
public final class DelegatingContinuation extends ContinuationImpl {

    /** Operation that is resumed with this continuation */
    public final Resumable owner;

    public Resumable source;

    /** Saved result between suspends */
    public Object result;

    /** Coroutine state label */
    public int label;

    public DelegatingContinuation(Resumable owner, ContinuationImpl source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Setting the sign bit marks this call as a resume, so the owner's state machine takes the
        // continuation path instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
