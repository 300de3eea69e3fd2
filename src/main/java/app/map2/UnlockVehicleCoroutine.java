/*
 * Suspend lambda that applies a successful start-ride result to the SharingViewModel. It commits
 * the pending dialog, clears the checking flag, appends the unlocked vehicle's id to the followed
 * ids and stores the maximum ride count. It then merges the vehicle and its addons into the cached
 * ride response, or builds a new response, and passes the ids and response to startRideRequest. A
 * vehicle with a manual locker code then opens an alert dialog. Last, the refreshing flag is
 * cleared and the vehicles fetcher invalidated.
 */
package app.map2;

import app.core.PhoneConfirmationScreenKt;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.vehicle.Addon;
import tormevan.rider.data.vehicle.RideResponse;
import tormevan.rider.data.vehicle.SharingVehicle;

import app.ride.StartRideResultSuccess;

import app.navigation.NavigateTo;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.fetch.CachedFetcher;
import app.fetch.TimedCache;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UnlockVehicleCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public UnlockVehicleCoroutine(SharingViewModel rideviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        UnlockVehicleCoroutine unlockvehiclecoroutine = new UnlockVehicleCoroutine(viewModel, continuation);
        // The StartRideResultSuccess argument is stored here for invokeSuspend.
        unlockvehiclecoroutine.event = obj;
        return unlockvehiclecoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((UnlockVehicleCoroutine)create((StartRideResultSuccess)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        StartRideResultSuccess startriderequest = (StartRideResultSuccess)event;
        SharingViewModel rideviewmodel = viewModel;
        SharingViewModel.commitPendingDialog(rideviewmodel);

        MutableStateFlow checking = rideviewmodel.isCheckingSelection;
        checking.setValue(Boolean.FALSE);

        MutableStateFlow followedVehicleIds = rideviewmodel.followedVehicleIds;
        // The unlocked vehicle's id is added to the followed vehicle ids, and that list is passed
        // to startRideRequest.
        List vehicleIds = CollectionsKt.plus((Collection)followedVehicleIds.getValue(), Integer.valueOf(startriderequest.getVehicle().getId()));
        // There is no duplicate check: if id 5 is already followed, the list becomes 5, 5.
        followedVehicleIds.setValue(vehicleIds);

        MutableStateFlow requiredCount = rideviewmodel.requiredCountState;
        requiredCount.setValue(Integer.valueOf(startriderequest.getMaxRides()));

        CachedFetcher fetcher = (CachedFetcher)rideviewmodel.rideRequestState.getValue();
        StateFlow cacheflow;
        TimedCache cached;
        RideResponse ride;
        // Any missing link (no fetcher, no cache flow or an empty cache value) leaves ride null
        // and leads to a fresh response.
        if(fetcher != null && (cacheflow = fetcher.getCacheFlow()) != null && (cached = (TimedCache)cacheflow.getValue()) != null) {
            ride = (RideResponse)cached.getData();
        } else {
            ride = null;
        }
        SharingVehicle vehicle = startriderequest.getVehicle();
        RideResponse response = null;
        if(ride != null) {
            // Adds the unlocked vehicle to the cached ride and appends the new addons.
            // Duplicate addon ids keep the first entry, so cached addons win over new ones.
            List vehicles = CollectionsKt.plus((Collection)ride.getVehicles(), vehicle);
            List addons = CollectionsKt.plus((Collection)ride.getAddons(), (Iterable)startriderequest.getAddons());
            HashSet seenIds = new HashSet();
            ArrayList uniqueAddons = new ArrayList();
            for(Object addon : addons) {
                // For cached addon ids 1, 2 and new ids 2, 3, the result is 1, 2, 3, with the
                // cached entry kept for 2.
                if(seenIds.add(Integer.valueOf(((Addon)addon).getId())))
                    uniqueAddons.add(addon);
            }
            response = RideResponse.copyWith(ride, vehicles, uniqueAddons, 54);
        }
        // Also reached when the cached data was null. The new response holds only this vehicle,
        // the result's addons as given and its max ride count.
        if(response == null) {
            response = new RideResponse(Collections.singletonList(vehicle), false, null, (List)startriderequest.getAddons(), startriderequest.getMaxRides(), false, 38, null);
        }
        // Receives the updated id list, the same list just written to followedVehicleIds.
        rideviewmodel.startRideRequest(vehicleIds, response);
        String lockerCode = vehicle.getManualLockerCode();
        // A null or empty locker code skips the dialog.
        if(lockerCode != null && lockerCode.length() != 0) {
            DialogIcon.EmojiDialogIcon icon = new DialogIcon.EmojiDialogIcon(null, "\ud83d\udd12", 0, 5, null);
            // The locker code is passed as the dialog's first argument, together with the manual
            // unlock title key.
            NavigateTo destination = PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(lockerCode, null, icon, null, "alert.manual.unlock.title", null, null, null, false, null, false, null, 4074, null), null, 6);
            rideviewmodel.navigator.navigate(destination);
        }
        MutableStateFlow refreshing = rideviewmodel.isRefreshing;
        // These two steps run on every path, after any dialog navigation.
        refreshing.setValue(Boolean.FALSE);
        rideviewmodel.vehiclesFetcher.invalidate();
        return Boolean.TRUE;

    }

    public final SharingViewModel viewModel;
    public Object event;
}
