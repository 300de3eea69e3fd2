/*
 * Error variant of ExitSurveyViewModel. Both fields have defaults, so an empty JSON object yields
 * a null message and false.
 */
package tormevan.rider.data.user

import app.auth.RegisterResponse as ExitSurveyViewModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponseError(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "clear_phone_token_session")
    val clearPhoneTokenSession: Boolean = false
) : ExitSurveyViewModel
