/*
 * Waits 40 ms, then stops the model's map fragment state only if the provider's value is true.
 */
package app.taxi2

import kotlinx.coroutines.delay

suspend fun delayedTimerTask(
    rideModel: TaxiRequestRideViewModel,
    locationProvider: D0.e0_2<*>
) {
    delay(40L)
    // The value must be a Boolean, or the cast throws.
    if (locationProvider.value as Boolean) {
        rideModel.mapFragmentState.stop()
    }
}
