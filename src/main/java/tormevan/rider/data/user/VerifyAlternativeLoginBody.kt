/*
 * JSON request body holding a token and a type that defaults to "GOOGLE".
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyAlternativeLoginBody(
    @Json(name = "token") val token: String,
    @Json(name = "type") val type: String = "GOOGLE"
)
