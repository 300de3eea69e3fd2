package app.scooter.ride

/**
 * Only suspends on delayer.onUnauthorized(); no request is sent and nothing is returned.
 */
suspend fun VehicleRepository.reloadVehiclesSuspend() {
    delayer.onUnauthorized()
}
