/*
 * Continuation that records the state of a suspended EmitDispatcher.emit call and, on resume,
 * re-enters emit with itself.
 */
package app.fetch;

import app.flow.EmitDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final EmitDispatcher collector;
    public Object value;
    public int stateBits;

    public EmitContinuation(EmitDispatcher emitDispatcher, Continuation continuation) {
        super(continuation);
        this.collector = emitDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // the sign bit marks that the suspended call is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The resumed result travels in value, not in the null first argument.
        return this.collector.emit(null, this);
    }
}
