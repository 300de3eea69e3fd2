package app.payment

import Eh.C_2
import Ih.c_2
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
     * Runs the payment request; only after it succeeds does PaymentSyncCoroutine run, through the
     * same result handler.
     */
    suspend operator fun invoke() = C_2.t(
        CachedFetcher(
            PaymentRequestCoroutine(viewModel.resultHandler, methodId, requestId, name, null), c_2.c,
            onSuccess = PaymentSyncCoroutine(viewModel.resultHandler, null)
        ).flow
    )
}
