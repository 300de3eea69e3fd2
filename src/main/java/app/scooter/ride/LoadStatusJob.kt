/*
 * Its single action is the delayer's onUnauthorized call, with no result.
 */
package app.scooter.ride

suspend fun loadStatusJob(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
