/*
 * Suspend action that builds a vehicles request body from the first waypoint in the view model's
 * request arguments. The body is returned as the action's result.
 */
package app.taxi2;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.Place;
import tormevan.rider.data.taxi.TaxiVehiclesBody;

public final class TaxiVehiclesBodyBuilder extends SuspendLambda
implements Function1<Object, Object> {

    public final TaxiRequestRideViewModel viewModel;

    public TaxiVehiclesBodyBuilder(TaxiRequestRideViewModel _viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = _viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TaxiVehiclesBodyBuilder(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        TaxiVehiclesBodyBuilder requestRide = (TaxiVehiclesBodyBuilder)create((Continuation) value);
        Object result = requestRide.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // CollectionsKt.first throws NoSuchElementException when the waypoint list is empty, so
        // the request arguments must hold at least one place.
        Place place = (Place) CollectionsKt.first(this.viewModel.requestArgs.getPlaceWaypoints());
        Double lng = place.getLongitude();
        Double lat = place.getLatitude();
        
        // Longitude comes first in the constructor; passing latitude first would place the point
        // elsewhere.
        return new TaxiVehiclesBody(lng, lat);
    }
}
