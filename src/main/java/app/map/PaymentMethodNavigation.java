/*
 * Suspend handler for an AddPaymentCardResult that sends the view model's screen manager to the
 * payment method route. create stores the result in event. invoke runs the body straight away and
 * returns true to its caller.
 */
package app.map;

import kotlin.ResultKt;

import app.core.RouteUtils;

import app.paymentcard.AddPaymentCardResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

public final class PaymentMethodNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel viewModel;
    public Object event;

    public PaymentMethodNavigation(MapViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentMethodNavigation handler = new PaymentMethodNavigation(viewModel, continuation);
        handler.event = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PaymentMethodNavigation handler = (PaymentMethodNavigation) create((AddPaymentCardResult) value, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        AddPaymentCardResult addResult = (AddPaymentCardResult) this.event;
        // The control flow comes from the result, and every other PaymentMethodArgs argument is
        // fixed, so the control flow is the only thing that varies between navigations.
        viewModel.getScreenManager().navigate(RouteUtils.buildPaymentMethodRouteDefault(new PaymentMethodArgs(addResult.getControlFlow(), null, true, true, false, 18, null)));
        return Boolean.TRUE;
    }
}
