package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An extra that can be booked with a vehicle (a helmet, insurance): its id, name, description and
 * image.
 */
@JsonClass(generateAdapter = true)
data class Addon(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_url") val imageUrl: String? = null,
) : java.io.Serializable
