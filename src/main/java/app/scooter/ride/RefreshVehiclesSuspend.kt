package app.scooter.ride

/**
 * Only suspends on delayer.await(); no request is sent and nothing is returned.
 */
suspend fun VehicleRepository.refreshVehiclesSuspend() {
    delayer.await()
}
