/*
 * Wraps a CachedFetcher around the set-default call for this method's id and the screen's args id,
 * with an account sync as its onSuccess argument, and passes its flow to C_2.t.
 */
package app.payment

import Eh.C_2
import Ih.c_2
import app.fetch.CachedFetcher
import payment2.SetDefaultPaymentMethodCall
import payment2.SyncRiderAccountCall
import tormevan.rider.data.payment.PaymentMethod

class FetchPaymentMethodDetails(private val viewModel: PaymentMethodViewModel, private val method: PaymentMethod) {
    suspend operator fun invoke() = C_2.t(
        CachedFetcher(
            SetDefaultPaymentMethodCall(viewModel.paymentRepository, method.id, viewModel.args.id, null),
            c_2.c, onSuccess = SyncRiderAccountCall(viewModel.paymentRepository, null)
        ).flow
    )
}
