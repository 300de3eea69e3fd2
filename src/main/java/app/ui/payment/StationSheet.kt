package app.ui.payment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.LocalAppColors
import app.ui.StringResolver
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import unnamed.RideContentLambda

/**
 * A docking station's sheet. Its content is the station card's compiled content,
 * unnamed.RideContentLambda's station branch: the title and free slots, the navigate button
 * ([onNavigateClick], also the card's click) and the docked vehicles, each opening its card.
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
        RideContentLambda(station, strings, onNavigateClick, onDismiss, vehicles, onVehicleClick).invoke(this, currentComposer, 0)
    }
}
