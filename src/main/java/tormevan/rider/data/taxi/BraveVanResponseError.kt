/*
 * Carries an optional title and message as one BraveVanResponse variant; both default to null when
 * absent.
 */
package tormevan.rider.data.taxi

import rider.taxi.api.BraveVanResponse as TaxiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraveVanResponseError(
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "message") val message: String? = null,
) : TaxiResponse
