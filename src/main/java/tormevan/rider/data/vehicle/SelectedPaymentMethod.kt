package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payment method that a ride, booking or top-up is charged to: its id and the name shown for it.
 */
@JsonClass(generateAdapter = true)
data class SelectedPaymentMethod(
    @Json(name = "payment_method_id") val paymentMethodId: String,
    @Json(name = "name") val name: String,
) : java.io.Serializable
