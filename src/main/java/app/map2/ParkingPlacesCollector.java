/*
 * Reacts to each ParkingPlacesResponse by recording the view model's current selectedCount as
 * lastParkingFixKey, as a suspend lambda that finishes without suspending.
 */
package app.map2;

import tormevan.rider.data.vehicle.ParkingPlacesResponse;

import kotlin.ResultKt;

public final class ParkingPlacesCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SharingViewModel viewModel;

    public ParkingPlacesCollector(SharingViewModel sharingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The response is not stored on the new instance, so the body cannot see it.
        return new ParkingPlacesCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParkingPlacesCollector collector = (ParkingPlacesCollector) create((ParkingPlacesResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharingViewModel sharingViewModel = this.viewModel;
        // The stored value comes only from selectedCount, so two responses that arrive with the
        // same selectedCount leave lastParkingFixKey unchanged.
        sharingViewModel.lastParkingFixKey = sharingViewModel.selectedCount;
        return kotlin.Unit.INSTANCE;
    }
}
