/*
 * Supplies one piece of state from SharingViewModel per variant. Variant 0 clears isSharing and
 * returns Unit, and 1 returns the selected pricing packages. Variants 2 to 5 return the vehicles,
 * last location, zones and parking places, and any other variant returns the filters.
 */
package app.map2;

import android.location.Location;

public final class SharingStateGetter implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SharingViewModel viewModel;

    public SharingStateGetter(SharingViewModel sharingViewModel, int i) {
        this.variant = i;
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SharingViewModel sharingViewModel = this.viewModel;
        switch (i) {
            case 0:
                sharingViewModel.isSharing.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.reflect.KProperty[] properties = SharingViewModel.propertyDelegates;
                return sharingViewModel.getSelectedPricingPackages();
            case 2:
                return sharingViewModel.mapData.vehicles;
            case 3:
                // The flow's current value is read directly without collecting, so it is whatever
                // the flow holds at this moment.
                return (Location) sharingViewModel.locationObserver.getLastLocationFlow().getValue();
            case 4:
                return sharingViewModel.mapData.zones;
            case 5:
                return sharingViewModel.mapData.parkingPlaces;
            default:
                // Every variant above 5, and any negative one, returns filters.
                return sharingViewModel.mapData.filters;
        }
    }
}
