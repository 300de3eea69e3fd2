/*
 * Coroutine body that, when run, calls resetSelectedPaymentMethod on the captured
 * PaymentMethodViewModel and reports false. AddPaymentMethodAction passes it to
 * CoroutineUtils.launchRequest next to the charge request.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorRecoveryHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel $receiver;

    public ErrorRecoveryHandler(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.$receiver = paymentMethodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorRecoveryHandler(this.$receiver, continuation);
    }

    /**
     * invoke runs the body on a fresh copy from create and returns false whatever the body
     * produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ErrorRecoveryHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is thrown here before the selection is reset.
        ResultKt.throwOnFailure(obj);
        PaymentMethodViewModel.Companion companion = PaymentMethodViewModel.Companion;
        this.$receiver.resetSelectedPaymentMethod();
        return Boolean.FALSE;
    }
}
