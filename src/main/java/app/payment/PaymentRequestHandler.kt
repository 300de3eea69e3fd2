/*
 * Acts on a payment request response. A non-empty message ends the flow with that message.
 * Otherwise the payment page URL opens, with a return route only for entry-point or existing-card
 * cases, and the selection resets.
 */
package app.payment

import tormevan.rider.data.payment.custombaseurl.PaymentRequestResponse

class PaymentRequestHandler(private val viewModel: PaymentMethodViewModel, private val methodId: String) {
    suspend operator fun invoke(result: PaymentRequestResponse) {
        if (!result.message.isNullOrEmpty())
            viewModel.completeFlow(result.message)
        else {
            viewModel.dispatcherProvider.openPaymentPage(
                result.paymentPageUrl, methodId, if (viewModel.args.entryPoint || viewModel.hasExistingCard)
                    "paymentMethodRoute/{argumentPlaceholder}" else null, result.externalBrowserFlow
            )
            viewModel.resetSelectedPaymentMethod()
        }
    }
}
