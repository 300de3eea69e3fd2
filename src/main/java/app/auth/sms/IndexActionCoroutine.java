/*
 * Moves keyboard focus to one of a list of focus requesters, chosen by the code field of an
 * incoming result event. The event arrives as the first argument, create stores it, and the body
 * reads it back.
 */
package app.auth.sms;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class IndexActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FocusRequester> $callbacks;
    public Object L$0;

    public IndexActionCoroutine(List<FocusRequester> callbacks, Continuation continuation) {
        super(2, continuation);
        this.$callbacks = callbacks;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        IndexActionCoroutine copy = new IndexActionCoroutine(this.$callbacks, completion);
        // Storing the event on the copy is what lets invokeSuspend read it; the constructor alone
        // leaves it null.
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IndexActionCoroutine) create((ResultCode) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultCode event = (ResultCode) this.L$0;
        // A null event fails this test and nothing is focused. Otherwise code must be in 0 to
        // size-1: for example, code 2 focuses the third requester, and a value outside that range
        // makes get throw IndexOutOfBoundsException.
        if (event instanceof ResultCode) {
            this.$callbacks.get(event.code).requestFocus();
        }
        return Unit.INSTANCE;
    }
}
