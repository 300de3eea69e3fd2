/*
 * Continuation frame for a suspending EmitDispatcher.emit call. On resume it saves the result,
 * sets the sign bit of label, and re-enters emit with null and itself.
 */
package app.flow5;

import app.flow.EmitDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmitDispatcher dispatcher;

    public EmitContinuation(EmitDispatcher emitDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = emitDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        this.result = c;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.emit(null, this);
    }
}
