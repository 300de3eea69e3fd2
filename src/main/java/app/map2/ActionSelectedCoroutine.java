package app.map2;

import androidx.compose.runtime.MutableState;

import app.map.VerificationState;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.SharingVehicle;

/**
 * The work of a marker tap on the sharing map, launched by ActionListener: a tap on a vehicle's
 * marker selects that vehicle and asks the map to centre it; a tap on a docking station's marker
 * hands the station's id to the screen's marker callback (the station sheet). Taps on other
 * markers change nothing here.
 */
public final class ActionSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public ActionSelectedCoroutine(SharingViewModel rideviewmodel, Marker marker, GoogleMap googlemap, Function1 function1, VehicleActionsViewModel vehicleactionsviewmodel, VerificationState verificationstate, MutableState mutablestate, Function1 function11, Continuation continuation)
    {
        super(2, continuation);
        owner = rideviewmodel;
        this.marker = marker;
        mapState = googlemap;
        onDismiss = function1;
        viewModel = vehicleactionsviewmodel;
        rideState = verificationstate;
        amount = mutablestate;
        onMarkerClick = function11;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new ActionSelectedCoroutine(owner, marker, mapState, onDismiss, viewModel, rideState, amount, onMarkerClick, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((ActionSelectedCoroutine)create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        // The vehicle markers are kept in the map layers with the vehicle each one draws, the
        // station markers with their station's id, which opens the station's sheet.
        Object tapped = owner.mapFragmentState.polylineMap.get(marker);
        if(tapped instanceof SharingVehicle) {
            SharingVehicle vehicle = (SharingVehicle)tapped;
            owner.onVehicleMarkerClick(vehicle, true);
        }
        Object station = owner.mapFragmentState.markerMap.get(marker);
        if(station instanceof Integer) {
            onMarkerClick.invoke(station);
        }
        return Unit.INSTANCE;
    }

    public final SharingViewModel owner;
    public final Marker marker;
    public final GoogleMap mapState;
    public final Function1 onDismiss;
    public final VehicleActionsViewModel viewModel;
    public final VerificationState rideState;
    public final MutableState amount;
    public final Function1 onMarkerClick;
}
