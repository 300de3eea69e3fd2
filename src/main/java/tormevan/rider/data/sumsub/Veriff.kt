/*
 * Holds a session URL and locale as non-null strings that default to empty when absent.
 */
package tormevan.rider.data.sumsub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Veriff(
    @Json(name = "session_url")val sessionUrl: String = "",
    @Json(name = "locale")val locale: String = ""
)
