/*
 * Only forwards the call to the onUnauthorized handler of the repository's event router.
 */
package app.scooter.ride

@Suppress("RedundantSuspendModifier")
internal suspend fun reservationCheck(repository: VehicleRepository) {
    repository.delayer.onUnauthorized()
}
