/*
 * Coroutine body that, once started in a coroutine scope, reports a payment-method update to the
 * previous screen and then subscribes the payment screen to its navigation results. It sets a true
 * PaymentMethodUpdatedResult on the navigator, looks up the saved state of the payment-method
 * route's back-stack entry, and registers one handler per result type on it. All handlers are
 * bound to the scope that create receives.
 */
package app.payment;

import androidx.lifecycle.SavedStateHandle;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.navigation.NavigationController;
import navigation.NavigationResultType;
import app.navigation.NavigationKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavResultRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine scope passed to create; invokeSuspend casts it back to CoroutineScope.
     */
    public Object result;
    public final PaymentMethodViewModel viewModel;

    public NavResultRegistrar(PaymentMethodViewModel paymentMethodViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavResultRegistrar navResultRegistrar = new NavResultRegistrar(this.viewModel, continuation);
        // Keeping the first argument is what lets invokeSuspend register observers in the caller's
        // scope.
        navResultRegistrar.result = obj;
        return navResultRegistrar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavResultRegistrar navResultRegistrar = (NavResultRegistrar) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        navResultRegistrar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        NavigationController navigationController = this.viewModel.navigator;
        // The update result is set before any observer is registered.
        navigationController.setResult("PaymentMethodUpdatedResult", null, Boolean.TRUE);
        SavedStateHandle currentBackStackEntry = navigationController.getBackStackEntry("paymentMethodRoute/{argumentPlaceholder}");
        // PaymentSelectionHandler also receives the same saved-state handle, not just the view
        // model.
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.SaveCardCostNavigationResult, coroutineScope, new PaymentSelectionHandler(this.viewModel, currentBackStackEntry));
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.PaymentCardAddedNavigationResult, coroutineScope, new ResetStateSuspend(this.viewModel, null));
        // This is the one registration whose handler is not given the view model.
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.AddPaymentCardNavigationResult, coroutineScope, new NoOpSuspend(2, null));
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.WebPaymentSuccessNavigationResult, coroutineScope, new ReleaseResourcesSuspend(this.viewModel, null));
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.SelectionNavigationResult, coroutineScope, new IdealPaymentHandler(this.viewModel));
        NavigationKt.observeResult(currentBackStackEntry, NavigationResultType.RenlaLorUpdatedResult, coroutineScope, new ReleaseResourcesOnEventSuspend(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
