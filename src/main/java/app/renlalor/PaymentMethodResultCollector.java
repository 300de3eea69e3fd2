/*
 * Coroutine body launched in a CoroutineScope that subscribes the view model to payment-method
 * selection results. Through the view model's navigator it looks up the back-stack entry for the
 * renlaLor route. It then hands collectResult the result type, the launching scope and a new
 * AddCorporatePaymentMethod, which handles each PaymentMethodSelectedResult delivered to that
 * entry.
 */
package app.renlalor;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.NavigationKt;

import kotlin.ResultKt;

import app.navigation.NavigationController;

import navigation.NavigationResultType;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PaymentMethodResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope received by create, which becomes the scope passed on for collection.
     */
    public Object collectedValue;
    public final RenlaLorViewModel viewModel;

    public PaymentMethodResultCollector(RenlaLorViewModel renlaLorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentMethodResultCollector paymentMethodResultCollector = new PaymentMethodResultCollector(this.viewModel, continuation);
        paymentMethodResultCollector.collectedValue = value;
        return paymentMethodResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaymentMethodResultCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope $this$launch = (CoroutineScope) this.collectedValue;
        NavigationController navController = this.viewModel.getNavigator();
        // The route string, placeholder included, selects whose results are collected;
        // collectResult takes no continuation here, so this body does not suspend on it.
        NavigationKt.collectResult(navController.getBackStackEntry("renlaLorRoute/{argumentPlaceholder}"), NavigationResultType.PaymentMethodSelectedResult, $this$launch, new AddCorporatePaymentMethod(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
