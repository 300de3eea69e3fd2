/*
 * Suspend block that connects the ride screen to its navigation results. It takes the saved state
 * of the homeRoute back stack entry, registers ScheduledRidesHandler and
 * CancelScheduledRideHandler to collect the TaxiScheduledRidesResult and
 * TaxiCancelScheduledRideResult results in the captured scope, and then launches
 * CollectRideStateLambda in that same scope. The two handlers and the launched block all share the
 * one view model.
 */
package app.location2;

import androidx.lifecycle.SavedStateHandle;

import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import navigation.NavigationResultType;

import app.navigation.NavigationKt;

import kotlin.Unit;

public final class ScheduledRidesSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final RideScreenState viewModel;

    public ScheduledRidesSubscriber(RideScreenState rideScreenState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScheduledRidesSubscriber subscriber = new ScheduledRidesSubscriber(this.viewModel, continuation);
        // The scope passed to create is kept so that invokeSuspend can start collectors in it.
        subscriber.scope = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScheduledRidesSubscriber subscriber = (ScheduledRidesSubscriber) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subscriber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RideScreenState rideScreenState = this.viewModel;
        SavedStateHandle navBackStackEntry = rideScreenState.navigator.getBackStackEntry("homeRoute");
        // Each handler is built with a null continuation; its create method makes a fresh instance
        // carrying the value to handle.
        NavigationKt.collectResult(navBackStackEntry, NavigationResultType.TaxiScheduledRidesResult, coroutineScope, new ScheduledRidesHandler(rideScreenState, null));
        NavigationKt.collectResult(navBackStackEntry, NavigationResultType.TaxiCancelScheduledRideResult, coroutineScope, new CancelScheduledRideHandler(rideScreenState, null));
        CoroutineLauncher.launch(coroutineScope, null, 0, new CollectRideStateLambda(rideScreenState, null), 3);
        // Returns right after starting the collectors and the launch; nothing here waits for a
        // result.
        return Unit.INSTANCE;
    }
}
