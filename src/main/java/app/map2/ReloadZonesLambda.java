/*
 * Suspend block that always fails: invokeSuspend rethrows a failed resume result or else throws an
 * Exception with the message reloadZones, through rethrow so the checked exception escapes without
 * a throws clause. create ignores its value and builds a fresh instance; invoke runs it, so the
 * exception reaches the caller before the trailing throw.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReloadZonesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReloadZonesLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ReloadZonesLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ReloadZonesLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            throw new Exception("reloadZones");
        } catch (Throwable thrown) {
            // Every throwable caught here leaves through rethrow unchanged, with the same type and
            // stack.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
