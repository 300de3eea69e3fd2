/*
 * Coroutine body that, when run, reads a state holding a PaymentMethodsResponse and, if it is
 * present, passes a SelectedMethodLoaded built from its selectedMethodId to a callback. A null
 * state value produces no call.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import tormevan.rider.data.payment.PaymentMethodsResponse;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SelectedMethodNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final MutableState $updatedMethod$delegate;

    /**
     * The constructor takes the state before the continuation and the callback last; create keeps
     * that order.
     */
    public SelectedMethodNotifier(MutableState mutableState, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$updatedMethod$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedMethodNotifier(this.$updatedMethod$delegate, continuation, this.$callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedMethodNotifier selectedMethodNotifier = (SelectedMethodNotifier) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectedMethodNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, so the response current at that moment is used,
        // not the one present when the coroutine was launched.
        State updatedMethod = this.$updatedMethod$delegate;
        if ((PaymentMethodsResponse) updatedMethod.getValue() != null) {
            SelectedMethodLoaded selectedMethodLoaded = new SelectedMethodLoaded(((PaymentMethodsResponse) updatedMethod.getValue()).selectedMethodId);
            this.$callback.invoke(selectedMethodLoaded);
        }
        return Unit.INSTANCE;
    }
}
