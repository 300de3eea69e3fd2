package tormevan.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a 400 reply. Every field is optional; displayable says whether message may be shown
 * to the rider as it is.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "code") @JvmField val code: String? = null,
    @Json(name = "type") @JvmField val type: String? = null,
    @Json(name = "title") @JvmField val title: String? = null,
    @Json(name = "message") @JvmField val message: String? = null,
    @Json(name = "displayable") @JvmField val displayable: Boolean = false
)
