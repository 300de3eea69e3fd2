/*
 * Coroutine body run against a map that stores the camera's current target in the view model's
 * selected-vehicle flow. If a pickup location is set, it then measures the straight-line distance
 * from that pickup to the target. When that distance exceeds a threshold, it invalidates the
 * vehicle status flow. The threshold comes from updateDistanceKm of the current vehicles response,
 * or is 50 km when there is no response or no value.
 */
package app.taxi;

import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import helpers.LocationUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.taxi.TaxiVehiclesResponse;

import kotlin.Unit;

public final class DistanceCheckHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GoogleMap locationSource;
    public final TaxiViewModel screen;

    public DistanceCheckHandler(GoogleMap locationSource, TaxiViewModel screen, Continuation continuation) {
        super(2, continuation);
        this.locationSource = locationSource;
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DistanceCheckHandler(locationSource, screen, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance bound to the continuation and runs its body at once; the
        // body never suspends, so Unit is returned directly.
        DistanceCheckHandler handler = (DistanceCheckHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        LatLng target = locationSource.getCameraPosition().target;

        TaxiViewModel v = screen;
        MutableStateFlow pLocation = v.getSelectedVehicle();
        pLocation.getClass();
        pLocation.setValue(target);

        LatLng destination = (LatLng) v.getPickupLocation().getValue();
        // With no pickup location set, only the target is stored and no distance check runs.
        if (destination != null) {
            Location destLoc = LocationUtils.toLocation(destination);
            Location startLoc = LocationUtils.toLocation(target);
            // Location.distanceTo returns meters.
            float distance = destLoc.distanceTo(startLoc);

            TaxiVehiclesResponse vehicles = (TaxiVehiclesResponse) v.getUiStateFlow().getValue();
            Integer thresholdKm = null;
            if (vehicles != null) {
                thresholdKm = vehicles.updateDistanceKm;
            }

            // The default of 50,000 m applies when the vehicles response is null or has no
            // updateDistanceKm.
            int thresholdMeters = 50000;
            if (thresholdKm != null) {
                // Example: updateDistanceKm of 3 gives 3,000 m; a target 3,200 m from the pickup
                // triggers invalidation, while one 2,900 m away does not.
                thresholdMeters = thresholdKm * 1000;
            }

            // Strictly greater: a distance exactly at the threshold does not invalidate.
            if (distance > thresholdMeters) {
                v.getVehicleStatusFlow().invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
