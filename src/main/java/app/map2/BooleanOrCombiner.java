/*
 * Combines two Boolean inputs into their logical OR through a three-argument suspend lambda whose
 * third argument is the caller's continuation.
 */
package app.map2;

import kotlin.ResultKt;

public final class BooleanOrCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public BooleanOrCombiner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean first = (Boolean) obj;
        boolean second = (Boolean) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // Each call builds a fresh instance, so first and second are never shared between calls,
        // and invokeSuspend runs at once because nothing here suspends.
        BooleanOrCombiner combiner = new BooleanOrCombiner(3, continuation);
        combiner.first = first;
        combiner.second = second;
        return combiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example: first false and second true give TRUE; the unboxing casts above throw if either
        // input is null.
        return Boolean.valueOf(this.first || this.second);
    }
}
