/*
 * Holds a ride id, LatLng waypoints, a seconds counter and a Long millisecond timestamp, all
 * serializable by Moshi.
 */
package tormevan.app.ui.screens.home.taxi.lookingdriver

import com.squareup.moshi.JsonClass
import com.google.android.gms.maps.model.LatLng

@JsonClass(generateAdapter = true)
data class TaxiLookingDriverArgs(
    val rideId: Int,
    val placeWaypoints: List<LatLng>,
    val secondsPassed: Int,
    val elapsedMillisSinceBootWhenCreated: Long
)
