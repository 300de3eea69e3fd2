/*
 * Two-argument suspend lambda that returns its Boolean argument unchanged. invoke creates a fresh
 * instance holding that value and runs its body at once with Unit, so invoke(true, k) yields true.
 */
package sheet;

import app.core.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean flag;

    public FlagContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagContinuation flagContinuation = new FlagContinuation(2, continuation);
        // Unboxing means a null argument throws NullPointerException before any body runs.
        flagContinuation.flag = ((Boolean) obj).booleanValue();
        return flagContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((FlagContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is checked by ResultUtils.throwOnFailure before the stored flag is
        // returned.
        ResultUtils.throwOnFailure(obj);
        return Boolean.valueOf(this.flag);
    }
}
