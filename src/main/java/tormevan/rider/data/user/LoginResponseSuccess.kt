/*
 * Holds the token from a successful login, read from the JSON key token.
 */
package tormevan.rider.data.user

import app.auth.LoginResponse as AuthResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseSuccess(
    @Json(name = "token") val token: String
) : AuthResult
