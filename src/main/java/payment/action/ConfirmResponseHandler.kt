package payment.action

import tormevan.rider.data.payment.ConfirmPaymentIntentResponse

/**
 * Calls [onComplete] when the response is confirmed, otherwise [onFailure] with its reason.
 */
class ConfirmResponseHandler(
    private val onComplete: () -> Unit,
    private val onFailure: (reason: String?) -> Unit
) {
    fun handle(response: ConfirmPaymentIntentResponse) {
        // Only an explicit true counts. Null or false goes to onFailure with the reason, which may
        // be null.
        if (response.confirmed == true) {
            onComplete()
        } else {
            onFailure(response.reason)
        }
    }
}
