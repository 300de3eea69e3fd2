/*
 * Waits graceMillis, then sets the repository's reservation state to null.
 */
package app.scooter.ride

import kotlinx.coroutines.delay

@Suppress("RedundantSuspendModifier")
internal suspend fun delayedClear(graceMillis: Long, repository: VehicleRepository) {
    delay(graceMillis)
    repository.reservationState.value = null
}
