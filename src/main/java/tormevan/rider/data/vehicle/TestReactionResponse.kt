/*
 * Holds remaining_attempts, a nullable Int that defaults to null when not supplied.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class   TestReactionResponse(
    @Json(name = "remaining_attempts") val remainingAttempts: Int? = null
)
