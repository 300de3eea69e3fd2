/*
 * Registers the wallet screen's navigation-result handlers. It looks up the saved state of the
 * back-stack entry for the wallet route pattern and, for six result types, subscribes a matching
 * effect through NavigationKt.collectResult on the coroutine scope handed to invoke. Every handler
 * is built with the same view model and a null continuation.
 */
package app.wallet;

import androidx.lifecycle.SavedStateHandle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import navigation.NavigationResultType;

import app.navigation.NavigationKt;

public final class WalletNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the CoroutineScope passed to invoke; create stores it so invokeSuspend can hand it to
     * each collectResult call.
     */
    public Object scope;

    public final WalletViewModel viewModel;

    public WalletNavigationEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WalletNavigationEffect walletNavigationEffect = new WalletNavigationEffect(this.viewModel, continuation);
        walletNavigationEffect.scope = value;
        return walletNavigationEffect;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        WalletNavigationEffect walletNavigationEffect = (WalletNavigationEffect) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        walletNavigationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutine = (CoroutineScope) this.scope;
        WalletViewModel walletViewModel = this.viewModel;
        // Uses the same pattern string that PaymentCardAddedEffect puts into its args.
        SavedStateHandle flow = walletViewModel.getNavigationController().getBackStackEntry("walletRoute/{argumentPlaceholder}");
        NavigationKt.collectResult(flow, NavigationResultType.WebPaymentCardAddedNavigationResult, coroutine, new PaymentCardAddedEffect(walletViewModel, null));
        // Pairings follow the result type passed here, not the handler names:
        // PaymentCardAddedNavigationResult goes to PromoNavigationEffect, and
        // ApiErrorNavigationResult below goes to PaymentSuccessHandler.
        NavigationKt.collectResult(flow, NavigationResultType.PaymentCardAddedNavigationResult, coroutine, new PromoNavigationEffect(walletViewModel, null));
        NavigationKt.collectResult(flow, NavigationResultType.AddPaymentCardNavigationResult, coroutine, new PaymentMethodNavigationEffect(walletViewModel, null));
        NavigationKt.collectResult(flow, NavigationResultType.WebPaymentSuccessNavigationResult, coroutine, new WalletRefreshEffect(walletViewModel, null));
        NavigationKt.collectResult(flow, NavigationResultType.PaymentMethodUpdatedResult, coroutine, new WalletRefreshTrigger(walletViewModel, null));
        NavigationKt.collectResult(flow, NavigationResultType.ApiErrorNavigationResult, coroutine, new PaymentSuccessHandler(walletViewModel, null));
        // The body returns Unit right after the six registrations.
        return Unit.INSTANCE;
    }
}
