package app.ui.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.node.Ref
import app.map2.RideGroupComposable
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import app.pricing.SelectedPricingPackage
import app.ui.StringResolver
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The home map's ride panel, shown while a vehicle is selected or a ride runs. Its content is the
 * panel's compiled content, app.map2.RideGroupComposable, given the same twenty-seven values in
 * the same order: the shown vehicle's cards, the group ride hint and the ride's vehicle tabs,
 * which report their heights into [groupPanelHeight] and [ridePanelHeight]. The map's lists hold
 * the add-ons, the model ids that take a pricing package and the packages; a missing payment
 * method detail shows as empty text. [onNavigate] takes the sheet's requests (OpenPricingEvent).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AnimatedVisibilityScope.RideSheet(
    lastVehicle: Ref<SharingVehicle>,
    activeRides: List<Any>,
    selectedVehicle: SharingVehicle?,
    rideExtras: List<Any>,
    strings: StringResolver,
    endRideViewModel: VehicleActionsViewModel,
    reservedVehicleIds: Set<Int>,
    rideVehicleIds: List<Int>,
    isRideSheetVisible: Boolean,
    paymentMethodName: String,
    onPaymentMethodClick: () -> Unit,
    paymentMethodDetails: String?,
    paymentMethodBrand: String?,
    paymentMethodIcon: String?,
    paymentNotices: List<Any>,
    onNavigate: (Any?) -> Unit,
    vehicleOffer: SelectedPricingPackage?,
    viewModel: SharingViewModel,
    groupPanelHeight: MutableIntState,
    ridePanelHeight: MutableIntState,
    isLoading: Boolean,
    settings: RiderSettings?,
    onScanClick: () -> Unit,
    maxRideVehicles: Int,
    vehicles: List<SharingVehicle>?,
    onAddRideClick: () -> Unit,
    onGroupRideVehicleClick: (Int) -> Unit,
) {
    RideGroupComposable(
        lastVehicle,
        activeRides as List<Addon>,
        selectedVehicle,
        rideExtras as List<Int>,
        strings,
        endRideViewModel,
        reservedVehicleIds,
        rideVehicleIds,
        isRideSheetVisible,
        paymentMethodName,
        onPaymentMethodClick,
        paymentMethodDetails ?: "",
        paymentMethodBrand ?: "",
        paymentMethodIcon ?: "",
        paymentNotices as List<SelectedPricingPackage>,
        onNavigate,
        vehicleOffer,
        viewModel,
        groupPanelHeight,
        ridePanelHeight,
        isLoading,
        settings,
        onScanClick,
        maxRideVehicles,
        vehicles,
        onAddRideClick,
        onGroupRideVehicleClick,
    )(this)
}
