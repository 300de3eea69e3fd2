/*
 * Suspends until the settings store emits its first non-null RiderSettings, then calls
 * showCurrentLocation, except when isUserEndBelmeTra is set and either isUnlockedProvider returns
 * false or availability is not true, which calls onUseCurrentLocation.
 */
package app.endride

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.RiderSettings

internal suspend fun ApplyRideSettingsAction(
    viewModel: EndRideViewModel,
    isUnlockedProvider: () -> Boolean
) {
    val flow = viewModel.errorHandler.dataStore.filterNotNull()
    val settings: RiderSettings = flow.first()
    
    if (settings.isUserEndBelmeTra) {
        if (isUnlockedProvider()) {
            val status = viewModel.locationRepository.availabilityFlow.value
            // A null availability counts the same as false.
            if (status == true) {
                viewModel.showCurrentLocation()
            } else {
                viewModel.onUseCurrentLocation()
            }
        } else {
            viewModel.onUseCurrentLocation()
        }
    } else {
        viewModel.showCurrentLocation()
    }
}
