/*
 * Only runs onUnauthorized on the repository's delayer and returns nothing.
 */
package app.scooter.ride

suspend fun loadWalletJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
