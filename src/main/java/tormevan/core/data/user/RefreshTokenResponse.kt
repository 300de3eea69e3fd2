/*
 * Holds the single "token" string that a JSON response carries.
 */
package tormevan.core.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "token") val token: String
)
