/*
 * Describes one place suggestion whose title, subtitle, longitude, latitude and token are all
 * required; PlaceSuggestionJsonAdapter maps each property to the JSON key of the same name.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PlaceSuggestion(
    @Json(name = "title")
    val title: String,

    @Json(name = "subtitle")
    val subtitle: String,

    @Json(name = "longitude")
    val longitude: Double,

    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "token")
    val token: String,
) : Serializable
