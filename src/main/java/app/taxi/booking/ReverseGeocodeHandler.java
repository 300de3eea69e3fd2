/*
 * Turns a reverse-geocode response for a map point into the view model's selected place, or clears
 * that place when the response has no token. create stores the response in a fresh handler, and
 * invokeSuspend reads it back.
 */
package app.taxi.booking;

import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tormevan.rider.data.taxi.Place;
import tormevan.rider.data.taxi.ReverseGeocodeResponse;

public final class ReverseGeocodeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LatLng location;
    /**
     * Set only by create; invokeSuspend casts it to ReverseGeocodeResponse, so it must be filled
     * before the body runs.
     */
    public Object response;
    public final TaxiChoosePlaceOnMapViewModel viewModel;

    public ReverseGeocodeHandler(TaxiChoosePlaceOnMapViewModel taxiChoosePlaceOnMapViewModel, LatLng latLng, Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiChoosePlaceOnMapViewModel;
        this.location = latLng;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReverseGeocodeHandler reverseGeocodeHandler = new ReverseGeocodeHandler(this.viewModel, this.location, continuation);
        reverseGeocodeHandler.response = obj;
        return reverseGeocodeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodeHandler) create((ReverseGeocodeResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ReverseGeocodeResponse reverseGeocodeResponse = (ReverseGeocodeResponse) this.response;
        String str = reverseGeocodeResponse.getToken();
        if (str != null) {
            // Place takes the title, then longitude, then latitude, then the token, so for a point
            // at latitude 52.1 and longitude 4.3 the call passes 4.3 before 52.1. A null title
            // becomes an empty string.
            this.viewModel.getSelectedPlace().setValue(new Place(reverseGeocodeResponse.getTitle() == null ? "" : reverseGeocodeResponse.getTitle(), this.location.longitude, this.location.latitude, str));
        } else {
            this.viewModel.getSelectedPlace().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
