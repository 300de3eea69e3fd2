/*
 * Its sole step is calling onUnauthorized through the repository's delayer.
 */
package app.scooter.ride

suspend fun loadHistoryJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
