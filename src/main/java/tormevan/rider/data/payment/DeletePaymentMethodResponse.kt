package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * The answer to a removal: its status and the method selected afterwards.
 */
@JsonClass(generateAdapter = true)
data class DeletePaymentMethodResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "selected_payment_method_id") val selectedPaymentMethodId: String? = null,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod? = null,
)
