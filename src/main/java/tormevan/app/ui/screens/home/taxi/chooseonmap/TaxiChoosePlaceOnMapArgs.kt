/*
 * Holds a list of Place waypoints and an Int index, serializable through Moshi.
 */
package tormevan.app.ui.screens.home.taxi.chooseonmap

import com.squareup.moshi.JsonClass
import tormevan.rider.data.taxi.Place

@JsonClass(generateAdapter = true)
data class TaxiChoosePlaceOnMapArgs(
    val waypoints: List<Place>,
    val waypointIndex: Int
)
