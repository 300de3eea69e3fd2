/*
 * Reacts to an AddPaymentCardResult by navigating to the payment-method route, whatever the result
 * holds; the result is cast but never read. The route args reuse the wallet's control-flow string,
 * and create gives each run a fresh instance bound to the same view model.
 */
package app.wallet;

import app.core.RouteUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.NavigateTo;

import app.paymentcard.AddPaymentCardResult;

import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

public final class PaymentMethodNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletViewModel viewModel;

    public PaymentMethodNavigationEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentMethodNavigationEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PaymentMethodNavigationEffect) create((AddPaymentCardResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Reports true regardless of what the body did.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WalletViewModel walletViewModel = this.viewModel;
        String argsWithoutHardcode = walletViewModel.getWalletArgs().getControlFlow();
        // Every argument except the control-flow string is fixed here, so each navigation from
        // this effect builds the same args apart from that string.
        PaymentMethodArgs paymentMethodArgs = new PaymentMethodArgs(argsWithoutHardcode, null, false, true, false, 22, null);
        NavigateTo navigateTo = RouteUtils.buildPaymentMethodRouteDefault(paymentMethodArgs);
        walletViewModel.getNavigationController().navigate(navigateTo);
        return Boolean.TRUE;
    }
}
