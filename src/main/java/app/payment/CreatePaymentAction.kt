package app.payment

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import app.fetch.CachedFetcher
import app.payments.PaymentRequestCoroutine
import app.payments.PaymentSyncCoroutine

class CreatePaymentAction(
    private val viewModel: PaymentMethodViewModel,
    private val methodId: String,
    private val requestId: Long,
    private val name: String
) {
    /**
     * Runs the payment request and answers its first result; a 401 runs PaymentSyncCoroutine,
     * through the same result handler.
     */
    suspend operator fun invoke() = (
        CachedFetcher(
            PaymentRequestCoroutine(viewModel.resultHandler, methodId, requestId, name, null), Dispatchers.IO,
            onUnauthorized = PaymentSyncCoroutine(viewModel.resultHandler, null)
        ).flow
    ).first()
}
