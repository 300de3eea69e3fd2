package app.ui.payment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.ui.StringResolver
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station

/**
 * A docking station's sheet. Its content is the station card (StationCard, the station branch of
 * the compiled unnamed.RideContentLambda): the title and free slots, whose tap above the handle
 * closes the sheet, the navigate button ([onNavigateClick]) and the docked vehicles, each opening
 * its card and closing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StationSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    strings: StringResolver,
    station: Station,
    onNavigateClick: () -> Unit,
    vehicles: List<SharingVehicle>,
    onVehicleClick: (Int) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = LocalAppColors.current.surface) {
        StationCard(station, strings, onDismiss, onNavigateClick, vehicles, onVehicleClick)
    }
}
