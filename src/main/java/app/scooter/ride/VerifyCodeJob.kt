package app.scooter.ride

/**
 * Reads the stored id first and then requests the reserved vehicle for it.
 */
suspend fun verifyCodeJob(repository: VehicleRepository) =
    repository.api.fetchReservedVehicle(repository.authRepository.getUserFleetId())
