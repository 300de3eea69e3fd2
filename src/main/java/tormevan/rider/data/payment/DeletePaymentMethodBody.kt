package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Removes a payment method from the user's customer at the payment provider.
 */
@JsonClass(generateAdapter = true)
data class DeletePaymentMethodBody(
    @Json(name = "payment_method_id") val paymentMethodId: String,
    @Json(name = "customer_id") val customerId: String,
)
