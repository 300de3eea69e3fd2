/*
 * Builds a search request from the view model's route service, the given provider and the last
 * known user location, then suspends until a cached fetcher, run on the IO dispatcher, emits its
 * first value.
 */
package app.taxi3

import kotlinx.coroutines.flow.first
import app.fetch.CachedFetcher
import rider.taxi.api.ReloadStateContinuation as RefreshRequest
import rider.taxi.api.SearchRequest

class LocationFetchCall(
    private val locationHolder: TaxiWhereToGoViewModel,
    private val provider: String,
) {
    suspend operator fun invoke(): Any? {

        val original= SearchRequest(
            routeService = locationHolder.routeService,
            provider = provider,
            userLocation = locationHolder.analytics.lastLocationFlow.value
        )
        val refreshRequest = RefreshRequest(locationHolder.routeService)
        // The reload-state request is passed as onUnauthorized with a 20-second timeout; first()
        // throws if the flow completes without emitting.
        return CachedFetcher(original, kotlinx.coroutines.Dispatchers.IO, null, onUnauthorized = refreshRequest, timeOutSeconds = 20).flow.first()
    }
}
