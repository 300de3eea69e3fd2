package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the form of a corporate account (a new one when the id is null).
 */
@JsonClass(generateAdapter = true)
data class RenlaLorBody(
    @Json(name = "account_id") val accountId: Int? = null,
)
