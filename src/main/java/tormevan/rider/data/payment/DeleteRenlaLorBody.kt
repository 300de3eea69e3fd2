package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Removes a corporate account.
 */
@JsonClass(generateAdapter = true)
data class DeleteRenlaLorBody(
    @Json(name = "account_id") val accountId: Int? = null,
)
