/*
 * Calls onUnauthorized on the repository's delayer and nothing else.
 */
package app.scooter.ride

suspend fun loadRidesJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
