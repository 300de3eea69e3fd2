/*
 * Suspension frame for PaymentMethodViewModel.completeFlow, holding the resume value and step
 * label that completeFlow reads when it is entered again.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentRequestContinuation extends ContinuationImpl {
    public final PaymentMethodViewModel viewModel;
    public PaymentMethodViewModel model;
    public int label;
    public Object result;

    public PaymentRequestContinuation(PaymentMethodViewModel paymentMethodViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = paymentMethodViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so completeFlow continues from the stored result.
        this.label |= 0x80000000;
        // Whatever completeFlow returns, including a suspension marker, is handed back as this
        // resume's result.
        return this.viewModel.completeFlow(null, this);
    }
}
