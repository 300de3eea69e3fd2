package app.ui.payment

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.map2.MapSidePanel
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The side controls of the compact map layout. Their content is the compiled side panel,
 * app.map2.VehicleScreenLambda's first form, given the same nine values in the same order: the
 * menu, location and (when [filterAvailable]) filter buttons, placed between the top of the
 * layout and the vehicle panels, the filter tinted while [filterActive] and opening the filter
 * sheet through [filterSheetVisible].
 */
@Composable
internal fun BoxWithConstraintsScope.CompactMapControls(
    selectedVehicle: SharingVehicle?,
    compactPanelHeight: MutableIntState,
    groupPanelHeight: MutableIntState,
    ridePanelHeight: MutableIntState,
    onMenuClick: () -> Unit,
    onLocationClick: () -> Unit,
    filterAvailable: Boolean,
    filterSheetVisible: MutableState<Boolean>,
    filterActive: Boolean,
) {
    MapSidePanel(
        selectedVehicle,
        compactPanelHeight,
        groupPanelHeight,
        ridePanelHeight,
        onMenuClick,
        onLocationClick,
        filterAvailable,
        filterSheetVisible,
        filterActive,
    ).invoke(this, currentComposer, 0)
}
