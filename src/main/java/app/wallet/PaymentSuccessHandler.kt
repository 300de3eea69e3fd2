package app.wallet

import app.apierror.ApiErrorResult

/**
 * Returns true and clears the payment state only for the success result code; any other code gives
 * false.
 */
class PaymentSuccessHandler(val viewModel: WalletViewModel) : suspend (ApiErrorResult) -> Boolean {
    override suspend fun invoke(p1: ApiErrorResult): Boolean {
        if (p1.code == "paymentMethodSuccessResultCode") {
            // Resets the payment state inside a nested mutable snapshot.
            val mutableSnapshot = (N0.p_2.k() as? N0.e_2)?.C(null, null)
                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            // The change is applied inside its own snapshot and committed, so readers see it in
            // one step; the snapshot is always disposed.
            try {
                val previous = mutableSnapshot.j()
                try {
                    viewModel.action = PaymentState.None
                } finally {
                    N0.i_2.p(previous)
                }
                mutableSnapshot.v().c()
            } finally {
                mutableSnapshot.c()
            }
            return true
        }
        return false
    }
}
