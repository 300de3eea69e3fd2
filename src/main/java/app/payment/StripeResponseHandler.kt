package app.payment

import kotlin.coroutines.Continuation
import payment.action.RequiresAction
import tormevan.rider.data.payment.StripeChargeResponse

/**
 * The server's answer to the charge: a payment that still needs the rider's confirmation goes to
 * the screen's Stripe launcher by its client secret; a charged one completes the add flow.
 */
class StripeResponseHandler(
    private val viewModel: PaymentMethodViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (StripeChargeResponse) -> Unit {
    override suspend fun invoke(response: StripeChargeResponse) {
        val clientSecret = response.clientSecret
        if (clientSecret != null) {
            viewModel.eventTracker.channel.send(RequiresAction(clientSecret))
        } else {
            viewModel.completeFlow(null)
        }
    }
}
