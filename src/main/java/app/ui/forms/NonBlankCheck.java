/*
 * A suspending predicate that reports whether a string is present and holds a non-whitespace
 * character. invoke copies the instance through create, storing the string in value, then runs
 * invokeSuspend at once, so the check completes without suspending.
 */
package app.ui.forms;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonBlankCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public NonBlankCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object p1, Continuation create) {
        NonBlankCheck check = new NonBlankCheck(2, create);
        check.value = p1;
        return check;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NonBlankCheck) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String str = (String) value;
        // null or an all-whitespace string gives false; " a " gives true.
        return !(str == null || kotlin.text.StringsKt.isBlank(str));
    }
}
