package rider.taxi.api

/**
 * Where a taxi ride stands, by the status text the server sends for it ([value]): requested and
 * waiting for a driver, accepted by a driver on the way, the driver waiting at the pick-up, under
 * way, finished, cancelled, or booked for a later time.
 */
enum class RideStatus(val value: String) {
    RideRequested("requested"),
    RideAccepted("driver_assigned"),
    DriverArrived("driver_arrived"),
    RideStarted("driving"),
    RideFinished("finished"),
    RideCancelled("cancelled"),
    RideScheduled("scheduled"),
}
