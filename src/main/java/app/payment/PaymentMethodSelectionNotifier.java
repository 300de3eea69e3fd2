/*
 * Coroutine body that passes a payment method's id to a callback, but only while a boolean state
 * holds true. The state is read when the body runs, not when the object is built, so a change
 * between launch and run decides whether the callback fires.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import tormevan.rider.data.payment.PaymentMethod;
import androidx.compose.runtime.MutableState;

public final class PaymentMethodSelectionNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final PaymentMethod $method;
    /**
     * Must hold a Boolean; its current value gates the callback.
     */
    public final MutableState $enabledFlow;

    public PaymentMethodSelectionNotifier(Function1 function1, PaymentMethod paymentMethod, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$method = paymentMethod;
        this.$enabledFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentMethodSelectionNotifier(this.$callback, this.$method, this.$enabledFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodSelectionNotifier paymentMethodSelectionNotifier = (PaymentMethodSelectionNotifier) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        paymentMethodSelectionNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.$enabledFlow.getValue()) {
            // Example: with the state true the callback gets the method's id; with it false
            // nothing is called and Unit is returned.
            this.$callback.invoke(this.$method.getId());
        }
        return Unit.INSTANCE;
    }
}
