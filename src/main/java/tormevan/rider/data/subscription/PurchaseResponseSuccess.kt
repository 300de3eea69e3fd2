package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A purchase the server accepted; status 1 means the subscription is active.
 */
@JsonClass(generateAdapter = true)
data class PurchaseResponseSuccess(
    @Json(name = "status") val status: Int,
) : PurchaseResponse()
