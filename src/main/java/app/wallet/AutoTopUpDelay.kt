package app.wallet

import kotlinx.coroutines.delay

class AutoTopUpDelay(val viewModel: WalletViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Waits half a second before marking auto top-up in progress, so a quick toggle does not
        // show the spinner at once.
        delay(500L)
        val mutableSnapshot = (N0.p_2.k() as? N0.e_2)?.C(null, null)
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        // The state change is committed in a nested snapshot, which is always disposed even if
        // committing fails.
        try {
            val previous = mutableSnapshot.j()
            try {
                viewModel.action = PaymentState.AutoTopUpInProgress
            } finally {
                N0.i_2.p(previous)
            }
            mutableSnapshot.v().c()
        } finally {
            mutableSnapshot.c()
        }
    }
}
