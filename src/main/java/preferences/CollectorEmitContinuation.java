/*
 * Continuation object that keeps the state of a suspended EmitDispatcher.emit call; when resumed
 * it stores the incoming result and calls emit again, passing itself so emit can read that result
 * and the flags.
 */
package preferences;

import kotlin.coroutines.Continuation;

import app.flow.EmitDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateFlags;
    public final EmitDispatcher collector;

    public CollectorEmitContinuation(EmitDispatcher emitDispatcher, Continuation continuation) {
        super(continuation);
        this.collector = emitDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        
        // Set the highest bit (bit 31) of the state flags
        this.stateFlags |= Integer.MIN_VALUE;
        
        // The value argument is null; the saved state travels in this continuation.
        return this.collector.emit(null, this);
    }
}
