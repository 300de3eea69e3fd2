/*
 * A continuation that re-enters OwnerFlow.execute after a suspension, keeping the resumed value
 * and a state label between calls.
 */
package app.flow4;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OwnerFlow owner;

    public ResumeContinuation(OwnerFlow ownerFlow, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on label marks this call as a resumption, which execute can check
        // before reusing this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute((Object) null, this);
    }
}
