package tormevan.core.data.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.google.android.gms.maps.model.LatLng
import android.location.Location

/**
 * A point on the map, in degrees.
 */
@JsonClass(generateAdapter = true)
data class Coordinates(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
) {
    /** The same point for the map. */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)

    /** The same point as a device location, for camera moves. */
    fun toLocation(): Location = Location("").also { it.latitude = latitude; it.longitude = longitude }
}
