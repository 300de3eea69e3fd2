/*
 * Coroutine body that copies the payment method id from a collected result into the view model's
 * uiState. create stores the CollectorResult in result, and invokeSuspend reads its status and
 * PaymentMethodsResponse. A status of 0 only fills an empty uiState, while any other status
 * overwrites it. In both branches a non-null id becomes a SelectedPaymentMethod2 with false as its
 * second value, and a null id becomes null.
 */
package app.payment;

import collections.CollectorResult;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tormevan.rider.data.payment.PaymentMethodsResponse;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PaymentMethodsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the collected value for invokeSuspend.
     */
    public Object result;
    public final PaymentMethodViewModel viewModel;

    public PaymentMethodsCollector(PaymentMethodViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaymentMethodsCollector paymentMethodsCollector = new PaymentMethodsCollector(this.viewModel, continuation);
        paymentMethodsCollector.result = obj;
        return paymentMethodsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodsCollector paymentMethodsCollector = (PaymentMethodsCollector) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        paymentMethodsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CollectorResult collectorResult = (CollectorResult) this.result;
        int status = collectorResult.status;
        PaymentMethodsResponse paymentMethodsResponse = (PaymentMethodsResponse) collectorResult.response;
        PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        // Example: status 0 with uiState already holding a selection leaves it untouched, even if
        // the response names another id.
        if (status == 0) {
            // Only set a selection if none has been made yet
            if (paymentMethodViewModel.uiState.getValue() == null) {
                String str = paymentMethodsResponse.paymentMethodId;
                SelectedPaymentMethod2 selectedPaymentMethod = str != null ? new SelectedPaymentMethod2(str, false) : null;
                paymentMethodViewModel.uiState.setValue(selectedPaymentMethod);
            }
        } else {
            // Example: status 1 with a null paymentMethodId clears uiState to null even when a
            // selection existed.
            MutableStateFlow stateFlowHolder = paymentMethodViewModel.uiState;
            String str2 = paymentMethodsResponse.paymentMethodId;
            stateFlowHolder.setValue(str2 != null ? new SelectedPaymentMethod2(str2, false) : null);
        }
        return Unit.INSTANCE;
    }
}
