package vehicleactions

/**
 * What the rider does on the more-vehicle-actions sheet (VehicleActionsStore.onUiEvent).
 */
sealed interface VehicleActionsResult

/** Closes the sheet. */
object CloseMenu : VehicleActionsResult

/** Reserves the vehicle: the reservation route opens once the sheet has closed. */
object OpenMenu : VehicleActionsResult

/** Cancels the rider's reservation of the vehicle, while time is left on it. */
object CancelReservationClicked : VehicleActionsResult

/** Opens the vehicle's place in another app, then closes the sheet. */
object ExternalActionClicked : VehicleActionsResult

/** Pauses the ride on the vehicle. */
object FaultAction : VehicleActionsResult

/** Continues the paused ride on the vehicle. */
object IdleAction : VehicleActionsResult

/** Switches the vehicle's option (its ring). */
object RingAction : VehicleActionsResult
