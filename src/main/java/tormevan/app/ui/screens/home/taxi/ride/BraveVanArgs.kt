/*
 * Holds a single ride id, serialized to JSON by BraveVanArgsJsonAdapter.
 */
package tormevan.app.ui.screens.home.taxi.ride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraveVanArgs(
    val rideId: Int,
)
