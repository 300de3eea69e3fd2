package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.components.CircleIconButton
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The side controls of the compact map layout: the menu, location and (when [filterAvailable])
 * filter buttons stacked at the bottom end, above the vehicle panels while [selectedVehicle] is
 * shown and above [compactPanelHeight] pixels otherwise. The filter button is tinted in the
 * accent while [filterActive] and opens the filter sheet through [filterSheetVisible].
 */
@Composable
internal fun CompactMapControls(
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
    val bottomPixels = if (selectedVehicle != null) {
        groupPanelHeight.intValue + ridePanelHeight.intValue
    } else {
        compactPanelHeight.intValue
    }
    val bottom = with(LocalDensity.current) { bottomPixels.toDp() }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.padding(end = 16.dp, bottom = bottom + 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.End,
    ) {
        CircleIconButton(
            modifier = Modifier.testTag("menu"),
            onClick = onMenuClick,
            icon = 2131231144,
            tint = colors.foreground,
            backgroundColor = colors.background,
        )
        CircleIconButton(
            onClick = onLocationClick,
            icon = 2131231190,
            tint = colors.foreground,
            backgroundColor = colors.background,
        )
        if (filterAvailable) {
            CircleIconButton(
                onClick = { filterSheetVisible.value = true },
                icon = 2131231175,
                tint = if (filterActive) colors.accent else colors.foreground,
                backgroundColor = colors.background,
            )
        }
    }
}
