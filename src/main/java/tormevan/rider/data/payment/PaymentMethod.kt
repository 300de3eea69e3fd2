package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A payment method saved for the user: its id, the name shown for it, its kind, its details (a
 * card's last digits) and whether the user may remove it.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String,
    @Json(name = "details") val details: String? = null,
    @Json(name = "is_removable") val isRemovable: Boolean = false,
)
