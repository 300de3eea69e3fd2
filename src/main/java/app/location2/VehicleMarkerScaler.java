/*
 * Suspend block that resizes each vehicle ground overlay to suit the current camera zoom, then
 * records the elapsed-realtime clock in a shared long state. vehiclesSource yields a map from each
 * overlay to its TaxiVehicle; an overlay whose tag is a MarkerBounds gets new dimensions from its
 * bounds width, the vehicle's latitude and the zoom, while an overlay without such a tag keeps its
 * size.
 */
package app.location2;

import android.location.Location;
import android.os.SystemClock;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableLongState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.GroundOverlay;

import tormevan.rider.data.taxi.TaxiVehicle;

import kotlin.Unit;

import app.map.MarkerBounds;

public final class VehicleMarkerScaler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleMap $this_VehiclesMap;
    public final Function0 $vehiclesSource;
    public final MutableLongState $markerState;

    public VehicleMarkerScaler(GoogleMap mapScope, Function0 vehiclesSource, MutableLongState markerState, Continuation continuation) {
        super(2, continuation);
        this.$this_VehiclesMap = mapScope;
        this.$vehiclesSource = vehiclesSource;
        this.$markerState = markerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VehicleMarkerScaler(this.$this_VehiclesMap, this.$vehiclesSource, this.$markerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VehicleMarkerScaler vehicleMarkerScaler = (VehicleMarkerScaler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vehicleMarkerScaler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Zoom is read once, so every overlay in this pass is scaled with the same value.
        float zoom = this.$this_VehiclesMap.getCameraPosition().zoom;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.$vehiclesSource.invoke()).entrySet()) {
            GroundOverlay marker = (GroundOverlay) entry.getKey();
            // The vehicle's own coordinates, not the overlay's position, supply the latitude used
            // for scaling.
            Location location = ((TaxiVehicle) entry.getValue()).getCoordinates().toLocation();
            MarkerBounds vehicleState = (MarkerBounds) marker.getTag();
            if (vehicleState != null) {
                // Meters per screen pixel at this latitude and zoom level.
                double metersPerPixel = (Math.cos(Math.toRadians(location.getLatitude())) * 4.007501668557849E7d) / (Math.pow(2.0d, zoom) * 256);
                // The factor grows by 0.021 per zoom level from 0.22 at zoom 12; at zoom 14 it is
                // 0.262, and at the equator metersPerPixel is about 9.55, so a bounds width of 100
                // gives roughly 250.
                marker.setDimensions((float) ((0.21 / 10 * (zoom - 12) + 0.22) * (vehicleState.getWidth() * metersPerPixel)));
            }
        }
        ((MutableLongState) this.$markerState).setLongValue(SystemClock.elapsedRealtime());
        return Unit.INSTANCE;
    }
}
