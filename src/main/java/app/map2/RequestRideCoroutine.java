/*
 * Suspend lambda that starts a ride request from a scanned code. It marks the view model as
 * sharing and gathers the code, the current location value and the selected payment method id. It
 * then hands fetch, result and state-getter coroutines to CoroutineUtils.launchRequest on the
 * captured scope.
 */
package app.map2;

import android.location.Location;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.scancode.ScanCodeResult;

import app.coroutines.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

import kotlin.Unit;

public final class RequestRideCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public RequestRideCoroutine(SharingViewModel rideviewmodel, CoroutineScope o, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
        scope = o;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        RequestRideCoroutine requestridecoroutine = new RequestRideCoroutine(viewModel, scope, continuation);
        // The ScanCodeResult argument is stored here for invokeSuspend.
        requestridecoroutine.request = obj;
        return requestridecoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((RequestRideCoroutine)create((ScanCodeResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        ScanCodeResult result = (ScanCodeResult)request;
        SharingViewModel rideviewmodel = viewModel;
        MutableStateFlow stateflowholder = rideviewmodel.isSharing;
        Boolean sharing = Boolean.TRUE;
        // Set before the request is launched, so sharing already reads true while the request
        // runs.
        stateflowholder.setValue(sharing);
        String code = result.getCode();
        // The current value of the last-location flow, possibly null, goes to both the fetch and
        // the result coroutines.
        Location location = (Location)((kotlinx.coroutines.flow.StateFlow)rideviewmodel.locationObserver.getLastLocationFlow()).getValue();
        SelectedPaymentMethod paymentMethod = (SelectedPaymentMethod)rideviewmodel.pendingZoneState.getValue();
        // With no payment method selected, the id is null and both coroutines receive null.
        String methodId = paymentMethod != null ? paymentMethod.getPaymentMethodId() : null;
        FetchVehicleCoroutine fetchVehicle = new FetchVehicleCoroutine(rideviewmodel, code, location, methodId, null);
        // Whether the scan came from the scan button is passed only to the result coroutine.
        VehicleResultCoroutine vehicleResult = new VehicleResultCoroutine(rideviewmodel, result.isFromScanButton(), methodId, location, null);
        SharingStateGetter sharingStateGetter = new SharingStateGetter(rideviewmodel, 0);
        CoroutineUtils.launchRequest(rideviewmodel.launcher, scope, null, fetchVehicle, vehicleResult, null, sharingStateGetter, 18);
        // Returns the same TRUE that was written to isSharing.
        return sharing;
    }

    public final SharingViewModel viewModel;
    public final CoroutineScope scope;
    public Object request;
}
