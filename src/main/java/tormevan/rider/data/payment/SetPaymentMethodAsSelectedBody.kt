package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes a payment method the one that rides and payments are charged to.
 */
@JsonClass(generateAdapter = true)
data class SetPaymentMethodAsSelectedBody(
    @Json(name = "payment_method_id") val paymentMethodId: String,
    @Json(name = "customer_id") val customerId: String,
)
