/*
 * Runs with a coroutine scope as its receiver argument and registers six collectors on the saved
 * state of the "homeRoute" back-stack entry, one per navigation result type. Each collector hands
 * its result to a lambda that captures the booking view model. It then launches one more coroutine
 * for vehicle state. All six collectors and that coroutine get the same scope that create stored.
 * invokeSuspend returns Unit right after registering and never suspends itself.
 */
package app.booking.ui;

import androidx.lifecycle.SavedStateHandle;
import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavigationController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.navigation.NavigationKt;
import navigation.NavigationResultType;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HomeResultsHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument. invokeSuspend casts it to CoroutineScope, so
     * it is null on any instance that was not made through create.
     */
    public Object scope;
    public final BookingViewModel2 viewModel;

    public HomeResultsHandler(BookingViewModel2 rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        HomeResultsHandler homeResultsHandler = new HomeResultsHandler(this.viewModel, continuation);
        homeResultsHandler.scope = obj;
        return homeResultsHandler;
    }

    @Override 
    public final Object invoke(Object obj, Object continuation) {
        HomeResultsHandler handler = (HomeResultsHandler) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded and Unit is returned instead. This matches,
        // because invokeSuspend only ever returns Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BookingViewModel2 viewModel = this.viewModel;

        NavigationController navigationController = viewModel.navigator;
        // The first two registrations each look up the "homeRoute" entry again, and the last four
        // reuse one lookup. All of them use the same route key. ToggleVehicleIdLambda is the only
        // handler that is also given the scope.
        NavigationKt.collectResult(navigationController.getBackStackEntry("homeRoute"), NavigationResultType.StartRideNavigationResultSuccess, coroutineScope, new RentalStateCollector(viewModel, null));

        NavigationKt.collectResult(navigationController.getBackStackEntry("homeRoute"), NavigationResultType.AddonInfoNavigationCheckChangeResult, coroutineScope, new ToggleVehicleIdLambda(viewModel, coroutineScope, null));
        SavedStateHandle homeRoute = navigationController.getBackStackEntry("homeRoute");

        NavigationKt.collectResult(homeRoute, NavigationResultType.LocationRationaleNavigationResult, coroutineScope, new ViewStateHandler(viewModel, null));
        NavigationKt.collectResult(homeRoute, NavigationResultType.SelectedPaymentMethodResult, coroutineScope, new SelectPaymentMethodLambda(viewModel, null));
        NavigationKt.collectResult(homeRoute, NavigationResultType.SelectedVehiclePricingResult, coroutineScope, new UpdateVehicleSelectionLambda(viewModel, null));
        NavigationKt.collectResult(homeRoute, NavigationResultType.DeselectedVehiclePricingResult, coroutineScope, new ClearVehicleSelectionLambda(viewModel, null));

        // Launched after all collectors are registered, in the same scope as they are.
        CoroutineLauncher.launch(coroutineScope, null, 0, new VehicleStateCollector(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
