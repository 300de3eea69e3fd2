/*
 * Only forwards to the delayer's onUnauthorized, returning Unit to the caller.
 */
package app.scooter.ride

suspend fun loadProfileJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
