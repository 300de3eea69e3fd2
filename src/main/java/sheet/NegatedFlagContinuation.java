/*
 * Two-argument suspend lambda that returns the opposite of its Boolean argument. invoke builds a
 * fresh instance holding the value and runs its body immediately, so invoke(false, k) yields true.
 */
package sheet;

import app.core.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NegatedFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean flag;

    public NegatedFlagContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NegatedFlagContinuation negatedFlagContinuation = new NegatedFlagContinuation(2, continuation);
        // Unboxing means a null argument throws NullPointerException before the new instance is
        // returned.
        negatedFlagContinuation.flag = ((Boolean) obj).booleanValue();
        return negatedFlagContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((NegatedFlagContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Checks the resumed value with ResultUtils.throwOnFailure, then flips the stored flag, so
        // false gives true and true gives false.
        return Boolean.valueOf(!this.flag);
    }
}
