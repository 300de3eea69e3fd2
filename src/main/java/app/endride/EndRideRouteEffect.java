/*
 * Coroutine body that starts collecting ApiErrorNavigationResult results from the end-ride back
 * stack entry. It uses the CoroutineScope stored in value by create and hands each result to a new
 * MatchingEventHandler bound to the view model. The body returns at once after the call to
 * collectResult.
 */
package app.endride;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import navigation.NavigationResultType;
import app.navigation.NavigationKt;

import kotlin.Unit;

public final class EndRideRouteEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final EndRideViewModel viewModel;

    public EndRideRouteEffect(EndRideViewModel endRideViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = endRideViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        EndRideRouteEffect endRideRouteEffect = new EndRideRouteEffect(this.viewModel, continuation);
        endRideRouteEffect.value = obj;
        return endRideRouteEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws. A fresh copy runs to
        // completion and the result is always Unit.
        EndRideRouteEffect endRideRouteEffect = (EndRideRouteEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        endRideRouteEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.value;
        EndRideViewModel endRideViewModel = this.viewModel;
        // The entry is looked up by the literal route pattern, placeholder included, so the lookup
        // must stay in step with how the end-ride destination is registered.
        NavigationKt.collectResult(endRideViewModel.navigator.getBackStackEntry("endRideRoute/{argumentPlaceholder}"), NavigationResultType.ApiErrorNavigationResult, scope, new MatchingEventHandler(endRideViewModel, null));
        return Unit.INSTANCE;
    }
}
