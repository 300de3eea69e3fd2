/*
 * A LoginResponse variant whose three fields are all optional: status and message default to null,
 * and clear_phone_token_session defaults to false.
 */
package tormevan.rider.data.user

import app.auth.LoginResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseError(
    @Json(name = "status") val status: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "clear_phone_token_session") val clearPhoneTokenSession: Boolean = false
) : LoginResponse
