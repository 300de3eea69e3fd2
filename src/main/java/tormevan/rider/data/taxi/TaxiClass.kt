package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A class of taxi offered for a route: its id, name and price for the route, the [token] that a
 * ride request names it by, whether it can be chosen now, and the texts shown with it (a
 * highlight and a note colour the card; the notice is shown above the screen's top bar).
 */
@JsonClass(generateAdapter = true)
data class TaxiClass(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "token") val token: String,
    @Json(name = "price") val price: String? = null,
    @Json(name = "enabled") val enabled: Boolean = true,
    @Json(name = "highlight") val highlight: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "notice") val notice: String? = null,
)
