package app.payment

import kotlin.coroutines.Continuation
import tormevan.rider.data.payment.StripeChargeResponse

/** Asks the server to charge the saved method [methodId] the [amount] that adding it costs. */
class FetchChargeLambda(
    private val viewModel: PaymentMethodViewModel,
    private val methodId: String,
    private val amount: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> StripeChargeResponse {
    override suspend fun invoke(): StripeChargeResponse =
        viewModel.eventTracker.paymentRepository.chargeStripePaymentMethod(methodId, amount)
}
