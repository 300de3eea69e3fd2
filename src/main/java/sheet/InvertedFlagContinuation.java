/*
 * Two-argument suspend lambda that returns the negation of its Boolean argument. invoke creates a
 * fresh instance holding that value and runs its body at once, so invoke(true, k) yields false.
 */
package sheet;

import app.core.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InvertedFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean flag;

    public InvertedFlagContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InvertedFlagContinuation invertedFlagContinuation = new InvertedFlagContinuation(2, continuation);
        // Each call gets its own instance, so the stored flag is never shared between invocations.
        invertedFlagContinuation.flag = ((Boolean) obj).booleanValue();
        return invertedFlagContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((InvertedFlagContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Negation happens only here, since create stores the argument as given;
        // NegatedFlagContinuation returns the same result for the same input.
        return Boolean.valueOf(!this.flag);
    }
}
