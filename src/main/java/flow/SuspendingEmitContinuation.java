/*
 * Continuation for SuspendingEmitter.emit that keeps the resume result and a label, then re-enters
 * emit with itself and a null value.
 */
package flow;

public final class SuspendingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final SuspendingEmitter owner;
    public int label;

    public SuspendingEmitContinuation(SuspendingEmitter suspendingEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, e.g. label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
