package app.map2;

import tormevan.rider.data.vehicle.ParkingPlacesResponse;

import app.core.ResultUtils;

/**
 * Runs on each parking places response. The response content is ignored.
 */
public final class ParkingPlacesCollector extends gh.i_2 implements ph.d_2 {
    public final SharingViewModel viewModel;

    public ParkingPlacesCollector(SharingViewModel sharingViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new ParkingPlacesCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParkingPlacesCollector collector = (ParkingPlacesCollector) create((ParkingPlacesResponse) obj, (eh.d_2) obj2);
        Zg.z_2 unit = Zg.z_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingViewModel sharingViewModel = this.viewModel;
        // Records the current selected count as the last parking fix key, so later code can tell
        // whether the selection changed since this response.
        sharingViewModel.lastParkingFixKey = sharingViewModel.selectedCount;
        return Zg.z_2.a;
    }
}
