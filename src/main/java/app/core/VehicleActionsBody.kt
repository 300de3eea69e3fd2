@file:JvmName("VehicleActionsBodyKt")

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scooter.ride.Reservation
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.util.resolveString
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.rider.R
import vehicle.VehicleActionsState
import vehicle.actions.FaultState
import vehicle.actions.MapBackingStore
import vehicle.actions.ResetState
import vehicleactions.CancelReservationClicked
import vehicleactions.ExternalActionClicked
import vehicleactions.FaultAction
import vehicleactions.IdleAction
import vehicleactions.RingAction
import vehicleactions.VehicleActionsResult

/**
 * The rows of the more-vehicle-actions sheet, each a [VehicleActionItem]: cancelling the
 * reservation of a reserved vehicle (while time is left on it), or else pausing or continuing the
 * ride; the vehicle's option (ring) when [showRingAction]; the way to the vehicle in another app;
 * and the damage report, which [onBack] opens. While a request runs ([state]) its row shows a
 * spinner and the other request rows take no clicks.
 */
@Composable
fun VehicleActionsBody(
    args: MoreVehicleActionsArgs,
    reservation: Reservation?,
    navigator: StringResolver,
    state: VehicleActionsState,
    quotationForScooter: Boolean?,
    onBack: (ReportDamageArgs) -> Unit,
    showRingAction: Boolean,
    ringActionEnabled: Boolean,
    onUiEvent: (VehicleActionsResult) -> Unit,
) {
    val idle = state == VehicleActionsState.None
    Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
        if (args.isReserved) {
            // Only the rider's own reservation with time left can be cancelled.
            val timeLeft = reservation != null &&
                (reservation.vehicleId == null || reservation.vehicleId == args.vehicleId) &&
                reservation.remainingMillis() > 0L
            VehicleActionItem(
                iconRes = R.drawable.ic_vehicle_cancel,
                color = Palette.destructiveColor,
                title = resolveString(navigator, "more.actions.reservation.cancel"),
                enabled = timeLeft && idle,
                clickable = timeLeft && idle,
                onClick = { onUiEvent(CancelReservationClicked) },
            )
        } else {
            val paused = quotationForScooter == true
            VehicleActionItem(
                iconRes = if (paused) R.drawable.ic_vehicle_play else R.drawable.ic_vehicle_pause,
                title = resolveString(navigator, if (paused) "more.actions.ride.continue" else "more.actions.ride.pause"),
                loading = state == FaultState || state == MapBackingStore,
                enabled = idle,
                clickable = idle,
                onClick = { onUiEvent(if (paused) IdleAction else FaultAction) },
            )
        }
        if (showRingAction) {
            VehicleActionItem(
                iconRes = R.drawable.ic_vehicle_ring,
                title = resolveString(navigator, "more.actions.ring"),
                selected = args.optionEnabled == true,
                loading = state == ResetState,
                enabled = ringActionEnabled && idle,
                clickable = ringActionEnabled && idle,
                onClick = { onUiEvent(RingAction) },
            )
        }
        VehicleActionItem(
            iconRes = R.drawable.ic_vehicle_directions,
            title = resolveString(navigator, "more.actions.directions"),
            clickable = true,
            onClick = { onUiEvent(ExternalActionClicked) },
        )
        VehicleActionItem(
            iconRes = R.drawable.ic_vehicle_report,
            title = resolveString(navigator, "more.actions.report.damage"),
            clickable = true,
            onClick = { onBack(ReportDamageArgs(args.vehicleId)) },
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
