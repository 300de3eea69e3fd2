/*
 * Gathers the arguments for fetching subscriptions: the last known coordinates (null until a
 * location is known), an area id and the user's fleet id.
 */
package app.subscription

import app.subscription2.SubscriptionFetcherArgs
import kotlinx.coroutines.flow.first

class LocationLoader(private val viewModel: SubscriptionViewModel) {
    suspend fun load(): SubscriptionFetcherArgs {
        val location = viewModel.locationObserver.lastLocationFlow.value
        val latitude = location?.latitude
        val longitude = location?.longitude
        // The plan value is used first; only when it is null does this wait for the first stored
        // app preferences and use their default area.
        val areaID = viewModel.plan.value
            ?: viewModel.preferencesRepository.appPreferences.first().subscriptionsDefaultAreaId
        val fleetID = viewModel.authRepository.getUserFleetId()
        return SubscriptionFetcherArgs(userLatitude = latitude, userLongitude = longitude, areaId = areaID, fleetId = fleetID)
    }
}
