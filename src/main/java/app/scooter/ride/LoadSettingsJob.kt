/*
 * Invokes the delayer's onUnauthorized; the repository's api is never touched.
 */
package app.scooter.ride

suspend fun loadSettingsJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
