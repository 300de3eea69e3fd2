/*
 * Builds the map's filter bottom sheet from its inputs alone. The caller passes the vehicle types,
 * the chosen ones and the two layer flags, and every tap goes back through a callback, so nothing
 * on the sheet changes until the caller recomposes it with new values. A private title row heads
 * the sheet and carries the optional clear action; the type check rows and then the layer switches
 * follow in one scrolling column.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.StringResolver
import app.ui.components.ListRow
import app.ui.components.SubscriptionText
import app.ui.util.translate
import java.util.Locale
import app.ui.components.checkboxColors
import app.ui.components.switchColors

/** A sheet's title row: [title] and, when given, a text button at its end. */
@Composable
private fun SheetTitle(title: String, action: String? = null, onAction: () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures the unweighted button first, so the weighted title gets only the width left
        // over and the button always keeps its place at the row's end.
        SubscriptionText(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // A null action draws no button, and onAction is then never called.
        if (action != null) {
            TextButton(onClick = onAction) {
                SubscriptionText(text = action, color = LocalAppColors.current.accent, fontSize = 16.sp)
            }
        }
    }
}

/**
 * The map filter: a check row per vehicle type, named by its "vehicle_type_" key as the vehicle
 * card names a type (checked when it is in [selectedTypes]; during a group ride the types are
 * fixed to the ridden one and can't be changed), a clear button while types are chosen, and the
 * parking point and station layers' switches when they are not null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VehicleFilterSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    strings: StringResolver,
    vehicleTypes: List<String>,
    isGroupRide: Boolean,
    selectedTypes: List<String>,
    onVehicleTypeClick: (String, Boolean) -> Unit,
    onClearVehicleTypes: () -> Unit,
    showParkingPoints: Boolean?,
    onShowParkingPointsChange: (Boolean) -> Unit,
    showStations: Boolean?,
    onShowStationsChange: (Boolean) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = LocalAppColors.current.surface) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).navigationBarsPadding()) {
            // Clear is offered only outside a group ride and only while something is chosen:
            // outside a ride, selectedTypes ["SCOOTER"] shows it and an empty list hides it.
            val canClear = !isGroupRide && selectedTypes.isNotEmpty()
            SheetTitle(
                title = translate(strings, "filter"),
                action = if (canClear) translate(strings, "clear") else null,
                onAction = onClearVehicleTypes,
            )
            // With one type or none there are no check rows at all, and the sheet holds only the
            // layer switches, if any.
            if (vehicleTypes.size > 1) {
                for (type in vehicleTypes) {
                    // The checked state is read from selectedTypes on every composition, so a tap
                    // only reports the change; the box flips once the caller passes the updated
                    // list.
                    val checked = selectedTypes.contains(type)
                    // Locale.ROOT keeps the key the same in every device language, so "SCOOTER"
                    // always looks up "vehicle_type_scooter". A row tap sends the opposite of the
                    // current state and the checkbox sends its new value. In a group ride the row
                    // tap is dropped and the box is disabled, so neither path changes the types.
                    ListRow(
                        text = translate(strings, "vehicle_type_" + type.lowercase(Locale.ROOT)),
                        onClick = { if (!isGroupRide) onVehicleTypeClick(type, !checked) },
                        trailing = {
                            Checkbox(
                                checked = checked,
                                onCheckedChange = { onVehicleTypeClick(type, it) },
                                enabled = !isGroupRide,
                                colors = checkboxColors(),
                            )
                        },
                    )
                }
            }
            // A null flag leaves this row out. Tapping the row sends the negated flag, and the
            // switch sends its own new value to the same callback.
            if (showParkingPoints != null) {
                ListRow(
                    text = translate(strings, "parking.points"),
                    onClick = { onShowParkingPointsChange(!showParkingPoints) },
                    trailing = { Switch(checked = showParkingPoints, onCheckedChange = onShowParkingPointsChange, colors = switchColors()) },
                )
            }
            // Same rule as the parking points row: a null flag hides it.
            if (showStations != null) {
                ListRow(
                    text = translate(strings, "stations"),
                    onClick = { onShowStationsChange(!showStations) },
                    trailing = { Switch(checked = showStations, onCheckedChange = onShowStationsChange, colors = switchColors()) },
                )
            }
            // A spacer with no size of its own takes its padding as its height, which leaves 16dp
            // of room under the last row.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}
