/*
 * Composable content lambda that draws a place row for the taxi map by calling
 * TaxiPlaceOnMapKt.PlaceRow with the map, screen state, callbacks, booking step and place it
 * holds. The Composer arrives as the first argument of invoke, and the second argument is not
 * read.
 */
package app.taxi.booking;

import kotlin.Unit;

import app.ui.components.TaxiPlaceOnMapKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.maps.GoogleMap;

import app.location2.RideScreenState;

import tormevan.rider.data.taxi.Place;

public final class ZoneSearchStep implements Function2 {
    public final int mode;
    public final GoogleMap map;
    public final Place place;
    /**
     * onResult is a one-argument callback and callback is a no-argument one; both are passed
     * straight to PlaceRow without being called here.
     */
    public final Function1 onResult;
    /**
     * Holds the ride screen state that PlaceRow receives; this class only forwards it.
     */
    public final RideScreenState zones;
    public final BookingStep step;
    public final Function0 callback;

    public ZoneSearchStep(GoogleMap mapScope, RideScreenState rideScreenState, Function1 function1, Function0 function0, BookingStep bookingStep, Place place, int flags, int mode) {
        this.mode = mode;
        this.map = mapScope;
        this.zones = rideScreenState;
        this.onResult = function1;
        this.callback = function0;
        this.step = bookingStep;
        this.place = place;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                BookingStep bookingStep = this.step;
                Place place = this.place;
                RideScreenState rideScreenState = this.zones;
                // The changed-flags value is recomputed through
                // RecomposeScopeImplKt.updateChangedFlags on every invocation rather than stored.
                TaxiPlaceOnMapKt.PlaceRow(this.map, rideScreenState, this.onResult, this.callback, bookingStep, place, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                BookingStep bookingStep2 = this.step;
                Place place2 = this.place;
                RideScreenState rideScreenState2 = this.zones;
                TaxiPlaceOnMapKt.PlaceRow(this.map, rideScreenState2, this.onResult, this.callback, bookingStep2, place2, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Returns Unit, as a composable content lambda must.
        return Unit.INSTANCE;
    }
}
