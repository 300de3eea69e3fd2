/*
 * Just triggers onUnauthorized on the delayer; no API call is made.
 */
package app.scooter.ride

suspend fun loadNotificationsJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
