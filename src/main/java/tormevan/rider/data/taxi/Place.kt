package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A place picked for a taxi ride: its title, its position and the token that the server gave it.
 * Every property lacks a default, so all four keys are required.
 */
@JsonClass(generateAdapter = true)
data class Place(
    @Json(name = "title")
    val title: String,

    @Json(name = "longitude")
    val longitude: Double,

    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "token")
    val token: String,
) : Serializable
