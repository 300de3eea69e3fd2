/*
 * Does nothing but invoke onUnauthorized on the repository's delayer.
 */
package app.scooter.ride

suspend fun loadBalanceJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
