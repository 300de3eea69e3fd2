package vehicle

/**
 * The request that the more-vehicle-actions sheet is running, whose row shows a spinner in place
 * of its icon meanwhile (vehicle.actions: FaultState while pausing, MapBackingStore while
 * continuing the ride, ResetState while switching the vehicle's option); [None] while no request
 * runs.
 */
interface VehicleActionsState {
    /** No request of the sheet is running. */
    object None : VehicleActionsState
}
