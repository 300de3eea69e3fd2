/*
 * Wraps the suggestions JSON array as places, which defaults to an empty list when the key is
 * absent.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceSuggestionsResponse(
    @Json(name = "suggestions")
    val places: List<PlaceSuggestion> = emptyList()
)
