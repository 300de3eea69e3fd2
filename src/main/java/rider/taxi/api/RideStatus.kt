package rider.taxi.api

/**
 * Where a taxi ride stands, by the status text the server sends for it ([value]): requested and
 * waiting for a driver, accepted by a driver on the way, the driver waiting at the pick-up, under
 * way, finished, cancelled, or booked for a later time. The compiled switches read the ordinals
 * (app.taxi.RideStateHandler, app.map.RideStatusMapping: 3, 5 and 6 are the ride with its driver,
 * in the order of app.taxi2.MultiFlowCollector kind 1), so the constants stand in that order.
 */
enum class RideStatus(val value: String) {
    RideRequested("requested"),
    RideFinished("finished"),
    RideCancelled("cancelled"),
    RideAccepted("driver_assigned"),
    RideScheduled("scheduled"),
    DriverArrived("driver_arrived"),
    RideStarted("driving"),
}
