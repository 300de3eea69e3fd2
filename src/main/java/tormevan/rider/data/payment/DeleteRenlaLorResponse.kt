package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a removal of a corporate account.
 */
@JsonClass(generateAdapter = true)
data class DeleteRenlaLorResponse(
    @Json(name = "message") val message: String? = null,
)
