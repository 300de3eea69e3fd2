/*
 * Holds a nullable token and locale, both defaulting to null, for Moshi-generated JSON binding.
 */
package tormevan.rider.data.sumsub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sumsub(
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "locale")
    val locale: String? = null
)
