/*
 * Two-argument coroutine body that stores its first argument and, when run, throws it as a
 * Throwable without declaring a checked exception.
 */
package app.fetch;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RethrowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public RethrowLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RethrowLambda suspendLambda = new RethrowLambda(2, continuation);
        suspendLambda.error = obj;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RethrowLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // A non-Throwable error raises a ClassCastException and a null one a
            // NullPointerException; the catch below rethrows either.
            throw ((Throwable) this.error);
        } catch (final Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Erasure makes the cast unchecked, so any throwable leaves without a throws clause; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
