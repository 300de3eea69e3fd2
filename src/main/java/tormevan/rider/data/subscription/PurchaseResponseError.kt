package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The error body of a rejected purchase: the dialog's title and message, and an optional action
 * code (REFRESH, OPEN_PAYMENT_METHOD, OPEN_WALLET) with the area that the payment method is for.
 */
@JsonClass(generateAdapter = true)
data class PurchaseResponseError(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "subaccount_id") val areaId: Long? = null,
) : PurchaseResponse()
