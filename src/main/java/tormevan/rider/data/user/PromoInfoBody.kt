/*
 * Request body whose controlFlow property is sent under the JSON key flow.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoInfoBody(
    @Json(name = "flow") val controlFlow: String
)
