/*
 * Holds an optional title and token; either is null when its key is missing or holds JSON null.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReverseGeocodeResponse(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "token")
    val token: String? = null
)
