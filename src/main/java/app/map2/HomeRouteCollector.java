/*
 * Runs as a coroutine body in a CoroutineScope. It looks up the saved-state handle of the
 * homeRoute back-stack entry and starts collecting EndRideEvent navigation results from it. Each
 * result is routed to VehicleActionsViewModel.onEndRide through VehicleEventHandlerA and
 * VehicleEventHandlerB. The body itself never suspends and returns Unit at once, while the
 * collection goes on in the given scope.
 */
package app.map2;

import kotlin.ResultKt;

import navigation.NavigationResultType;

import app.navigation.NavigationKt;

public final class HomeRouteCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final VehicleActionsViewModel viewModel;

    public HomeRouteCollector(VehicleActionsViewModel vehicleActionsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleActionsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        HomeRouteCollector consumer = new HomeRouteCollector(this.viewModel, continuation);
        // The scope argument is kept so invokeSuspend can hand it to both result collectors.
        consumer.scope = obj;
        return consumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeRouteCollector collector = (HomeRouteCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit returned, since the body finishes
        // without suspending.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        VehicleActionsViewModel viewModel = this.viewModel;
        androidx.lifecycle.SavedStateHandle results = viewModel.navigator.getBackStackEntry("homeRoute");
        NavigationResultType resultType = NavigationResultType.EndRideEvent;
        NavigationKt.collectResult(results, resultType, coroutineScope, new VehicleEventHandlerA(viewModel, coroutineScope, null));
        // Two collectors are registered on the same handle and result type, and each calls
        // onEndRide with the event's vehicle id and damage-reporting flag.
        NavigationKt.collectResult(results, resultType, coroutineScope, new VehicleEventHandlerB(viewModel, coroutineScope, null));
        return kotlin.Unit.INSTANCE;
    }
}
