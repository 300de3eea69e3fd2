package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's corporate accounts and the company payment method that they are charged through.
 */
@JsonClass(generateAdapter = true)
data class CorporateAccountsResponse(
    @Json(name = "accounts") val accounts: List<RenlaLor> = emptyList(),
    @Json(name = "corporate_method") val corporateMethod: CorporateMethod? = null,
)
