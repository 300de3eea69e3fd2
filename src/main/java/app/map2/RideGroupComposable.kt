/*
 * Draws the vehicle sheet for the vehicle held in vehicleRef. Below it come an optional group ride
 * hint and a horizontally scrolling row of vehicle tabs plus a start-new button. The measured
 * height of the details sheet is written to detailsHeight, and the height of the lower column to
 * contentHeight, for whoever holds those states. Tab and start-new clicks first hide the tabs
 * through groupViewModel's tabsVisible state, then forward to the given callbacks.
 */
package app.map2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.pricing.SelectedPricingPackage
import app.ui.components.collectedState
import app.ui.payment.GroupRideHint
import app.ui.payment.SelectedVehicleButton
import app.ui.StringResolver
import app.ui.payment.VehicleSheet
import androidx.compose.ui.node.Ref
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SharingVehicle

internal class RideGroupComposable(
    private val vehicleRef: Ref<SharingVehicle>,
    private val addons: List<Addon>,
    private val currentVehicle: SharingVehicle?,
    private val allowedTypeIds: List<Int>,
    private val strings: StringResolver,
    private val groupViewModel: VehicleActionsViewModel,
    private val selectedAddonIds: Set<Int>,
    private val groupVehicleIds: List<Int>,
    private val isStartingNew: Boolean,
    private val title: String,
    private val onInfoClick: () -> Unit,
    private val priceText: String,
    private val durationText: String,
    private val distanceText: String,
    private val packages: List<SelectedPricingPackage>,
    private val onPackageSelected: (Any?) -> Unit,
    private val selectedPackage: SelectedPricingPackage?,
    private val viewModel: SharingViewModel,
    private val detailsHeight: MutableIntState,
    private val contentHeight: MutableIntState,
    private val hintHighlighted: Boolean,
    private val riderSettings: RiderSettings?,
    private val onGroupRideInfo: () -> Unit,
    private val maxVehicles: Int,
    private val groupVehicles: List<SharingVehicle>?,
    private val onStartNew: () -> Unit,
    private val onVehicleTabClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // vehicleRef is read during composition, and details stays null when it holds no
            // vehicle; that null decides whether the hint is shown below.
            val vehicle = vehicleRef.value
            val details = vehicle?.let {
                // Keeps only the addons whose id appears in the vehicle's addonIds, recomputed
                // only when vehicle or addons change.
                val vehicleAddons = remember(vehicle, addons) {
                    addons.filter { addon -> vehicle.addonIds.contains(addon.id) }
                }
                // These three values serve only as remember keys, so canChangeType is recomputed
                // when the current vehicle's model, active-ride flag or pricing package changes.
                val typeId = currentVehicle?.modelId
                val restricted = currentVehicle?.isActiveRide
                val restrictionId = currentVehicle?.pricingPackageId
                // During an active ride the type can change only if a pricing package is set.
                // Otherwise the current vehicle's model id must be in allowedTypeIds, so a null
                // current vehicle gives false; modelId 3 with allowedTypeIds [1, 3] gives true.
                val canChangeType = remember(allowedTypeIds, typeId, restricted, restrictionId) {
                    if (currentVehicle != null && currentVehicle.isActiveRide) {
                        currentVehicle.pricingPackageId != null
                    } else {
                        allowedTypeIds.find { id -> currentVehicle != null && id == currentVehicle.modelId } != null
                    }
                }
                // Remembered without keys, so the same callback instance is passed on every
                // recomposition.
                val onDetailsHeightChanged = remember { { height: Int -> detailsHeight.intValue = height } }
                VehicleSheet(
                    strings,
                    vehicle,
                    onDetailsHeightChanged,
                    groupViewModel,
                    vehicleAddons,
                    selectedAddonIds,
                    vehicle.activeAddonIds,
                    groupVehicleIds,
                    isStartingNew,
                    title,
                    onInfoClick,
                    priceText,
                    durationText,
                    distanceText,
                    packages,
                    canChangeType,
                    onPackageSelected,
                    selectedPackage,
                    viewModel
                )
            }
            val onPositioned = remember {
                { coordinates: LayoutCoordinates -> contentHeight.intValue = coordinates.size.height }
            }
            Column(Modifier.onGloballyPositioned(onPositioned)) {
                // The hint appears only when no vehicle sheet is shown and a new ride is being
                // started. Its info action is passed only when the rider settings enable
                // scanToRideFlow.
                if (details == null && isStartingNew) {
                    val showInfo = riderSettings?.scanToRideFlow == true
                    GroupRideHint(strings, hintHighlighted, if (showInfo) onGroupRideInfo else null)
                }
                // The tab row exists only when more than one vehicle is allowed.
                if (maxVehicles > 1) {
                    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                        Spacer(Modifier.width(2.dp))
                        val tabsVisible = collectedState(groupViewModel.tabsVisible, true)
                        // Keeps the group vehicles whose id is in groupVehicleIds, as id and nr
                        // pairs in groupVehicles order; a null list gives no tabs.
                        val tabs = remember(groupVehicleIds, groupVehicles) {
                            groupVehicles
                                ?.filter { groupVehicleIds.contains(it.id) }
                                ?.map { Pair(it.id, it.nr) }
                                ?: emptyList()
                        }
                        // A lone tab is hidden unless a new ride is being started; one vehicle
                        // with isStartingNew false shows no tabs.
                        val showTabs = remember(tabs, isStartingNew) { tabs.size > 1 || isStartingNew }
                        if (showTabs) {
                            for ((vehicleId, code) in tabs) {
                                // Tabs show only the last four characters of the vehicle code
                                val label = remember(code) { code?.takeLast(4) ?: "    " }
                                val currentId = currentVehicle?.id
                                // A tab is marked selected only when it matches the current
                                // vehicle and no new ride is being started.
                                val selected = remember(currentId, vehicleId, isStartingNew) {
                                    !isStartingNew && currentVehicle != null && vehicleId == currentVehicle.id
                                }
                                // Hides the tabs before forwarding the tab's vehicle id.
                                val onClick = remember(tabsVisible, onVehicleTabClick, vehicleId) {
                                    {
                                        tabsVisible.value = false
                                        onVehicleTabClick(vehicleId)
                                    }
                                }
                                // The last flag is true when the code was shortened: "AB12345"
                                // shows "2345" with true, while a null code shows four spaces with
                                // false.
                                SelectedVehicleButton(label, onClick, selected, code != null && code.length > 4)
                            }
                        }
                        // The start-new button stays while there are fewer tabs than maxVehicles,
                        // so 2 tabs with a maximum of 3 still show it. It is drawn as selected
                        // while a new ride is being started.
                        if (tabs.size < maxVehicles) {
                            val label = remember(strings) { strings.get("group.ride.start.new.button") }
                            val onClick = remember(tabsVisible, onStartNew) {
                                {
                                    tabsVisible.value = false
                                    onStartNew()
                                }
                            }
                            SelectedVehicleButton(label, onClick, isStartingNew)
                        }
                        Spacer(Modifier.width(10.dp))
                    }
                }
                // Navigation bar padding on this one-dp spacer keeps the content above the system
                // navigation bar.
                Spacer(Modifier.navigationBarsPadding().height(1.dp))
            }
        }
    }
}
