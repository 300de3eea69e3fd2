package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's payment methods, the kinds that can be added, the company method, the selected method,
 * and the payment provider's customer, keys and setup intent for adding a card.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
    @Json(name = "payment_methods") val paymentMethods: List<PaymentMethod> = emptyList(),
    @Json(name = "add_payment_methods") val addPaymentMethods: List<AddPaymentMethod> = emptyList(),
    @Json(name = "corporate_method") val corporateMethod: CorporateMethod? = null,
    @Json(name = "selected_payment_method_id") val selectedMethodId: String? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "ephemeral_key") val ephemeralKey: String? = null,
    @Json(name = "publishable_key") val publishableKey: String? = null,
    @Json(name = "setup_intent") val setupIntent: String? = null,
) {
    /** The selected method of the list (its id and name), or null when none of them is selected. */
    val selectedPaymentMethod: tormevan.rider.data.vehicle.SelectedPaymentMethod?
        get() = paymentMethods.firstOrNull { it.id == selectedMethodId }
            ?.let { tormevan.rider.data.vehicle.SelectedPaymentMethod(it.id, it.name) }
}
