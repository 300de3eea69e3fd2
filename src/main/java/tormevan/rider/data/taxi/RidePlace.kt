/*
 * Pairs a title with Coordinates under the JSON keys title and coordinates; Java serialization of
 * it also needs Coordinates to be serializable.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import tormevan.core.data.map.Coordinates

@JsonClass(generateAdapter = true)
data class RidePlace(
    @Json(name = "title")
    val title: String,
    
    @Json(name = "coordinates")
    val coordinates: Coordinates,
) : Serializable
