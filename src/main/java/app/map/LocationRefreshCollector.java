/*
 * Suspend body run in a CoroutineScope that recenters a Google map on the latest location and then
 * clears a refreshing flag. All three inputs are Compose state holders read when the body runs, so
 * the values used are the ones current at that moment, not when the lambda was built.
 */
package app.map;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.payment.LocationMapper;

import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;

import kotlin.ResultKt;

import android.location.Location;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LocationRefreshCollector
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final State mapState;
    public final MutableState refreshingState;
    public final State locationState;

    public LocationRefreshCollector(
            State locationState,
            State mapState,
            MutableState refreshingState,
            Continuation completion) {
        super(2, completion);
        this.locationState = locationState;
        this.mapState = mapState;
        this.refreshingState = refreshingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationRefreshCollector(locationState, mapState, refreshingState, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        LocationRefreshCollector collector =
                (LocationRefreshCollector) create((CoroutineScope) value, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        Location location = (Location) locationState.getValue();
        Unit unit = Unit.INSTANCE;
        // With no location yet, the body returns early and leaves refreshingState untouched, so
        // the flag keeps its old value.
        if (location == null) {
            return unit;
        }
        // Only recenter when the map is still zoomed far out.
        if (((GoogleMap) mapState.getValue()).getCameraPosition().zoom <= 3.0F) {
            ((GoogleMap) mapState.getValue())
                    .moveCamera(CameraUpdateFactory.newLatLngZoom(LocationMapper.toLatLng((Location) locationState.getValue()), 14.999987F));
        }
        // The flag is cleared whether or not the camera moved. For a current zoom of 10 the camera
        // stays put, but refreshing still becomes false.
        Boolean falseValue = Boolean.FALSE;
        refreshingState.setValue(falseValue);
        return unit;
    }
}
