/*
 * Builds a CachedFetcher over the delete call for methodId and the args id, with a top-up options
 * sync as onSuccess, and passes its flow to C_2.t.
 */
package app.payment

import Eh.C_2
import Ih.c_2
import app.fetch.CachedFetcher
import payment2.DeletePaymentMethodCall
import payment2.SyncTopupOptionsCall

class FetchPaymentSession(private val viewModel: PaymentMethodViewModel, private val methodId: String) {
    suspend operator fun invoke() = C_2.t(
        CachedFetcher(
            DeletePaymentMethodCall(viewModel.paymentRepository, methodId, viewModel.args.id, null), c_2.c,
            onSuccess = SyncTopupOptionsCall(viewModel.paymentRepository, null)
        ).flow
    )
}
