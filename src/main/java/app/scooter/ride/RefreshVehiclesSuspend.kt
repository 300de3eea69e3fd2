package app.scooter.ride

/**
 * Only suspends on delayer.onUnauthorized(); no request is sent and nothing is returned.
 */
suspend fun VehicleRepository.refreshVehiclesSuspend() {
    delayer.onUnauthorized()
}
