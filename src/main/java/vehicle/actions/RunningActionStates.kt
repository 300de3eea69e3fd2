package vehicle.actions

import vehicle.VehicleActionsState

/** The pause request of the more-actions sheet is running (FaultStateHandler sets it). */
object FaultState : VehicleActionsState

/** The continue-ride request of the more-actions sheet is running (IdleStateHandler sets it). */
object MapBackingStore : VehicleActionsState

/** The option switch (ring) request of the more-actions sheet is running (ResetStateHandler sets it). */
object ResetState : VehicleActionsState
