package tormevan.app.ui.screens.paymentmethod

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the payment method screen: the flow that opened it (SHARING, RENTAL,
 * TAXI, ...), the amount to pay when one is due, whether the payment methods are loaded afresh,
 * whether the card-added dialog returns to this screen, and whether the screen was opened as the
 * flow's entry point.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodArgs(
    val controlFlow: String,
    val amount: Long? = null,
    val forceRefresh: Boolean = false,
    val returnToPaymentMethods: Boolean = false,
    val entryPoint: Boolean = false,
)
