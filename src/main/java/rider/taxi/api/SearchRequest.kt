package rider.taxi.api

import android.location.Location
import app.taxi2.TaxiRepository
import tormevan.rider.data.taxi.PlaceSuggestionsResponse

/**
 * The place search of the where-to-go screen: the places that match [provider] (the search
 * phrase), nearest to [userLocation] first. Without a device location the search is ranked from
 * the point 0, 0.
 */
class SearchRequest(
    private val routeService: TaxiRepository,
    private val provider: String,
    private val userLocation: Location?,
) : suspend () -> PlaceSuggestionsResponse {
    override suspend fun invoke(): PlaceSuggestionsResponse = routeService.api.getPlaceSuggestions(
        provider,
        userLocation?.longitude ?: 0.0,
        userLocation?.latitude ?: 0.0,
    )
}
