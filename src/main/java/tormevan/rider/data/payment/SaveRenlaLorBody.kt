package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Saves a corporate account: its id (null for a new one), the values of its form's fields, its name
 * and number.
 */
@JsonClass(generateAdapter = true)
data class SaveRenlaLorBody(
    @Json(name = "account_id") val accountId: Int? = null,
    @Json(name = "details") val details: Map<String, Any> = emptyMap(),
    @Json(name = "account_name") val accountName: String,
    @Json(name = "account_number") val accountNumber: String,
)
