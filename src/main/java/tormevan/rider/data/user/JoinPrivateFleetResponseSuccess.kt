/*
 * Holds a required message and an optional list of fleets, null by default, as a JoinResponse
 * variant.
 */
package tormevan.rider.data.user

import app.auth.JoinPrivateFleetResponse as JoinResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinPrivateFleetResponseSuccess(
        @Json(name = "message") val message: String,
        @Json(name = "fleets") val fleets: List<Fleet>? = null

) : JoinResponse
