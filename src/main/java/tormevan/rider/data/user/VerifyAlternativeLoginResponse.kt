/*
 * JSON response holding a token and a registration flag that defaults to false.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAlternativeLoginResponse(
    @Json(name = "token") val token: String,
    @Json(name = "requires_registration") val requiresRegistration: Boolean = false
)
