/*
 * Suspend lambda that wires the map's click handling. Each run installs fresh map, marker and
 * polygon click listeners on the captured GoogleMap, built from the captured scope, view models,
 * callbacks and state. GoogleMap keeps one listener of each kind, so a later run replaces the
 * listeners installed by an earlier one.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

import app.map.VerificationState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.google.android.gms.maps.GoogleMap;

import androidx.compose.runtime.MutableState;

import app.map2.ZoneClickListener;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ObserveRideCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public ObserveRideCoroutine(GoogleMap mapscope, CoroutineScope rentnavigator, VehicleActionsViewModel vehicleactionsviewmodel, SharingViewModel rideviewmodel, Function1 function1, VerificationState mapstate, MutableState mutablestate, Function1 function11, Continuation continuation)
    {
        super(2, continuation);
        mapScope = mapscope;
        navigator = rentnavigator;
        vehicleActions = vehicleactionsviewmodel;
        viewModel = rideviewmodel;
        onResult = function1;
        mapState = mapstate;
        pricingState = mutablestate;
        onAction = function11;
    }

    /**
     * Copies every captured value into a new instance, so repeated invocations share the same map,
     * view models and callbacks.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new ObserveRideCoroutine(mapScope, navigator, vehicleActions, viewModel, onResult, mapState, pricingState, onAction, continuation);
    }

    /**
     * Runs the body synchronously; obj is not used, and the call always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((ObserveRideCoroutine)create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        mapScope.setOnMapClickListener(new MapLocationListener(navigator, vehicleActions, viewModel));
        // Marker clicks get the fullest context, including the map itself and both callbacks; map
        // clicks need only the scope and the two view models.
        mapScope.setOnMarkerClickListener(new ActionListener(navigator, viewModel, mapScope, onResult, vehicleActions, mapState, pricingState, onAction));
        mapScope.setOnPolygonClickListener(new ZoneClickListener(viewModel, onResult, mapScope, 12));
        return Unit.INSTANCE;
    }

    public final CoroutineScope navigator;
    public final VehicleActionsViewModel vehicleActions;
    public final SharingViewModel viewModel;
    public final Function1 onResult;
    public final VerificationState mapState;
    public final GoogleMap mapScope;
    public final MutableState pricingState;
    public final Function1 onAction;
}
