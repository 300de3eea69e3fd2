/*
 * Holds a required message title and message text decoded from JSON.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportIssueResponse(
    @Json(name = "message_title")
    val messageTitle: String,
    @Json(name = "message")
    val message: String,
)
