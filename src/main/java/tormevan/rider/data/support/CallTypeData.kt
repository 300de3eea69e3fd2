/*
 * Wraps a single required phone string read from JSON.
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallTypeData(
    @Json(name = "phone")val phone: String
)
