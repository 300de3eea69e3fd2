/*
 * Runs as a coroutine body that registers navigation result listeners for a SubscriptionViewModel.
 * create binds a copy to the view model and stores the launch value as its scope, and invoke
 * builds that copy and runs its body immediately. The body empties viewModel.pendingResults, then
 * listens on the entry found for route "subscriptionsRoute/{argumentPlaceholder}". A
 * canceled-subscription result starts RefreshSuspendLambda, and an API error result starts
 * ActionEventHandler, both in the stored scope.
 */
package unnamed;

import Bh.C_2;

import N7.m0_2;

import Zg.z_2;

import app.navigation.NavigationKt;
import app.subscription.ActionEventHandler;
import app.subscription.RefreshSuspendLambda;
import app.subscription.SubscriptionViewModel;

import navigation.NavigationResultType;

public final class SubscriptionResultCollector extends gh.i_2 implements ph.d_2 {
    /**
     * Set by create; invokeSuspend casts it to C_2 and gives it to both listeners.
     */
    public Object scope;
    public final SubscriptionViewModel viewModel;

    public SubscriptionResultCollector(SubscriptionViewModel viewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final eh.d_2 create(Object value, eh.d_2 continuation) {
        SubscriptionResultCollector collector = new SubscriptionResultCollector(viewModel, continuation);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // invoke discards whatever invokeSuspend returns and always yields the shared unit value.
        SubscriptionResultCollector collector = (SubscriptionResultCollector) create((C_2) scopeArg, (eh.d_2) continuationArg);
        z_2 unit = z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m0_2.c(result);
        C_2 scope = (C_2) this.scope;
        SubscriptionViewModel viewModel = this.viewModel;
        // Cleared before either listener is registered.
        viewModel.pendingResults.clear();
        Tk.o_2 navController = viewModel.navController;
        NavigationKt.collectResult(navController.b("subscriptionsRoute/{argumentPlaceholder}"),
                NavigationResultType.SubscriptionCanceledResult, scope, new RefreshSuspendLambda(viewModel, null));
        Tk.o_2 navController1 = viewModel.navController;
        NavigationKt.collectResult(navController1.b("subscriptionsRoute/{argumentPlaceholder}"),
                NavigationResultType.ApiErrorNavigationResult, scope, new ActionEventHandler(viewModel, null));
        return z_2.a;
    }
}
