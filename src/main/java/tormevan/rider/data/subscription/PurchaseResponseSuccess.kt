package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A purchase that the server took: status 1 when the subscription is active, with its message.
 */
@JsonClass(generateAdapter = true)
data class PurchaseResponseSuccess(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "message") val message: String? = null,
) : PurchaseResponse
