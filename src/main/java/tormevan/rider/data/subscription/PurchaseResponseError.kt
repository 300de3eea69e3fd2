package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A purchase that the server refused: the title and message of the error dialog, and the action
 * [code] that asks for something else instead ("REFRESH" reloads the plans, "OPEN_PAYMENT_METHOD"
 * and "OPEN_WALLET" offer the payment method or wallet, for the area [areaId]).
 */
@JsonClass(generateAdapter = true)
data class PurchaseResponseError(
    @Json(name = "code") val code: String? = null,
    @Json(name = "message_title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "area_id") val areaId: Long? = null,
) : PurchaseResponse
