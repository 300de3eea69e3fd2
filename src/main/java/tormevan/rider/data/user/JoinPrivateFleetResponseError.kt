/*
 * Carries a required input error message as one variant of the type imported as JoinResponse.
 */
package tormevan.rider.data.user

import app.auth.JoinPrivateFleetResponse as JoinResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinPrivateFleetResponseError(
    @Json(name = "input_error_message")
    val inputError: String
) : JoinResponse
