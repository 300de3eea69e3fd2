package app.scooter.ride

/**
 * Hands the nullable list to fetchActiveRide unchanged and returns its result.
 */
suspend fun submitListJob(repository: VehicleRepository, items: List<Any?>?) =
    repository.api.fetchActiveRide(items)
