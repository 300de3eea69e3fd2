/*
 * Success variant of ExitSurveyViewModel, carrying the token read from the required token key.
 */
package tormevan.rider.data.user

import app.auth.RegisterResponse as ExitSurveyViewModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponseSuccess(
    @Json(name = "token")
    val token: String
) : ExitSurveyViewModel
