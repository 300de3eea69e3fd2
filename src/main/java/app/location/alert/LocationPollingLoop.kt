/*
 * After a first one-second wait, checks location availability every second while availabilityFlow
 * is not true, until cancelled.
 */
package app.location.alert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LocationPollingLoop(
    private val viewModel: LocationAlertViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        delay(1000)
        while (true) {
            if (viewModel.locationStore.availabilityFlow.value != true) {
                viewModel.locationStore.checkLocationAvailability(scope, null)
            }
            delay(1000)
        }
    }
}
