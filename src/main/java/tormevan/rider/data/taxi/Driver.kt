package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * The driver of a taxi ride as the ride card shows them: name, phone, photo, the car's name,
 * number and colour (hex without "#"), and where the car is now.
 */
@JsonClass(generateAdapter = true)
data class Driver(
    @Json(name = "name") val name: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "photo_url") val photoUrl: String? = null,
    @Json(name = "car_name") val carName: String,
    @Json(name = "car_number") val carNumber: String,
    @Json(name = "car_color") val colorHex: String,
    @Json(name = "coordinates") val location: Coordinates,
)
