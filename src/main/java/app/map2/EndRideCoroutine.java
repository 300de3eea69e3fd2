/*
 * Suspend lambda that, run against a SharingViewModel, clears the checking-selection flag and
 * posts an EndRideEvent result to the home route through the navigator. The selected vehicle is
 * reported when it has an active ride. Otherwise the first followed vehicle id that is found among
 * the available vehicles is reported, and that id is also written to confirmRequest. Each event
 * carries the vehicle id and whether the vehicle's type appears in the shared saved list.
 */
package app.map2;

import java.util.Iterator;
import java.util.List;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.ResultKt;

import app.navigation.NavigationController;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

import app.map.EndRideEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EndRideCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public EndRideCoroutine(SharingViewModel rideviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new EndRideCoroutine(viewModel, continuation);
    }

    /**
     * Ignores obj, builds a fresh instance and runs its body synchronously with Unit, returning
     * TRUE whatever the body did.
     */
    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((EndRideCoroutine)create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        SharingViewModel rideviewmodel = viewModel;
        Boolean checking = Boolean.FALSE;
        MutableStateFlow isCheckingSelection = rideviewmodel.isCheckingSelection;
        // Cleared before either branch, so the flag ends false even when no result is posted.
        isCheckingSelection.setValue(checking);
        SharingVehicle selected = (SharingVehicle)((StateFlow)rideviewmodel.selectedVehicleState).getValue();
        StateFlow sharedSavedFlow = rideviewmodel.sharedSavedFlow;
        NavigationController navigator = rideviewmodel.navigator;
        // An active ride on the selected vehicle takes priority over the first followed vehicle.
        if (selected != null && selected.isActiveRide()) {
            // Whether the list held in sharedSavedFlow contains this vehicle's type.
            boolean flag1 = CollectionsKt.contains((Iterable)((StateFlow)sharedSavedFlow).getValue(), selected.getType());
            int id = selected.getId();
            navigator.setResult("EndRideEvent", "homeRoute", new EndRideEvent(id, flag1));
        } else {
            // Otherwise the first followed vehicle id is looked up among the available vehicles.
            // If there is no id or no match, no result is posted.
            Integer first = (Integer)CollectionsKt.firstOrNull((List)rideviewmodel.followedVehicleIds.getValue());
            if(first != null) {
                List vehicles = (List)((StateFlow)rideviewmodel.availableVehiclesState).getValue();
                SharingVehicle match = null;
                // A null vehicle list leaves match null, so nothing is posted.
                if (vehicles != null) {
                    Iterator iterator = ((Iterable) vehicles).iterator();
                    while (iterator.hasNext()) {
                        Object predicate = iterator.next();
                        // The first match wins: with followed id 7 and vehicles with ids 3, 7, 7,
                        // the first vehicle with id 7 is taken and the loop stops.
                        if (((SharingVehicle) predicate).getId() == first.intValue()) {
                            match = (SharingVehicle) predicate;
                            break;
                        }
                    }
                }
                if (match != null) {
                    int id = match.getId();
                    MutableStateFlow confirmRequest = rideviewmodel.confirmRequest;
                    // confirmRequest is set only on this path, not for an active selected ride.
                    confirmRequest.setValue(Integer.valueOf(id));
                    boolean flag2 = CollectionsKt.contains((Iterable)((StateFlow)sharedSavedFlow).getValue(), match.getType());
                    navigator.setResult("EndRideEvent", "homeRoute", new EndRideEvent(id, flag2));
                }
            }
        }
        return Boolean.TRUE;
    }

    public final SharingViewModel viewModel;
}
