package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the user's corporate accounts.
 */
@JsonClass(generateAdapter = true)
data class CorporateAccountsBody(
    @Json(name = "user_id") val userId: String,
)
