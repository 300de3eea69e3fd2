package app.scooter.ride

/**
 * Hands the list to fetchActiveRide unchanged and returns its result.
 */
suspend fun submitListJob(repository: VehicleRepository, items: List<Int>) =
    repository.api.fetchActiveRide(items)
