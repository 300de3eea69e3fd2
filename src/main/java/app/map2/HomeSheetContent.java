/*
 * Replays a call to RentComposables.RideScreen with fifteen values captured at construction, so
 * Compose can run the ride screen again from this object. invoke takes the Composer as its first
 * argument and ignores the second. It adds the lowest bit to the stored flags through
 * updateChangedFlags and passes everything else through unchanged.
 */
package app.map2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.map.VerificationState;
import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.vehicle.SharingVehicle;
import app.ui.payment.RentComposables;

public final class HomeSheetContent implements kotlin.jvm.functions.Function2 {
    public final com.google.android.gms.maps.GoogleMap $mapState;
    public final SharingViewModel $owner;
    public final List $stations;
    public final List $zones;
    public final boolean $isLoading;
    public final List $routes;
    public final boolean $isOffline;
    public final List $bikes;
    public final RiderSettings $settings;
    public final SharingVehicle $selectedVehicle;
    public final List $banners;
    public final VehicleActionsViewModel $viewModel;
    public final Function1 $onSearch;
    public final Function1 $onBack;
    public final VerificationState $rideState;
    public final int $$changed;

    /**
     * The names cross over: the viewModel parameter is stored in $owner and ownerViewModel in
     * $viewModel. invoke passes $owner second and $viewModel twelfth, so keep this mapping when
     * editing either side.
     */
    public HomeSheetContent(com.google.android.gms.maps.GoogleMap mapState, SharingViewModel viewModel, List stations, List zones, boolean isLoading, List routes, boolean isOffline, List bikes, RiderSettings settings, SharingVehicle selectedVehicle, List banners, VehicleActionsViewModel ownerViewModel, Function1 onSearch, Function1 onBack, VerificationState rideState, int $changed) {
        this.$mapState = mapState;
        this.$owner = viewModel;
        this.$stations = stations;
        this.$zones = zones;
        this.$isLoading = isLoading;
        this.$routes = routes;
        this.$isOffline = isOffline;
        this.$bikes = bikes;
        this.$settings = settings;
        this.$selectedVehicle = selectedVehicle;
        this.$banners = banners;
        this.$viewModel = ownerViewModel;
        this.$onSearch = onSearch;
        this.$onBack = onBack;
        this.$rideState = rideState;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) o;
        // The set lowest bit is Compose's force flag, so RideScreen runs instead of being skipped.
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The trailing literal zero is fixed and does not come from captured state.
        RentComposables.RideScreen(this.$mapState, this.$owner, this.$stations, this.$zones, this.$isLoading, this.$routes, this.$isOffline, this.$bikes, this.$settings, this.$selectedVehicle, this.$banners, this.$viewModel, this.$onSearch, this.$onBack, this.$rideState, $composer, $dirty, 0);
        return kotlin.Unit.INSTANCE;
    }
}
